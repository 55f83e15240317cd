/*
 * Lists orders awaiting payment. Each row shows the order number, date, recipient details and
 * totals, plus a nested RecyclerView of the order's products drawn by
 * MyOrderObligationProductAdapter. The delete button's visibility comes from showDelete, which is
 * fixed at construction. Delete taps and pay taps both go to one OnChangeClickLitener, together
 * with the tapped button and the row's current layout position. These handlers are attached only
 * if the listener was set before binding.
 */
package com.jalnotix.clz.cailanzi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.entity.MyOrderProduct;

import java.util.List;

public class MyOrderObligationAdapter extends RecyclerView.Adapter<MyOrderObligationAdapter.MyViewHolder> {
    Context context;
    List<MyOrderBean> list;
    /**
     * Overwritten on every bind with the product list of the row being bound, so after binding it
     * holds only the last bound row's products.
     */
    List<MyOrderProduct> products;
    private OnChangeClickLitener mOnChangeClickLitener;
    /**
     * When false the delete button is hidden but still takes up layout space.
     */
    private final boolean showDelete;

    public void setOnChangeClickLitener(OnChangeClickLitener mOnChangeClickLitener) {
        this.mOnChangeClickLitener = mOnChangeClickLitener;
    }

    public MyOrderObligationAdapter(Context context, List<MyOrderBean> list, boolean showDelete) {
        this.context = context;
        this.list = list;
        this.showDelete = showDelete;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_order_obligation, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        products = list.get(position).getList();
        holder.orderNo.setText(list.get(position).getONo());
        holder.time.setText(list.get(position).getODate());
        // A fresh product adapter and LinearLayoutManager are created on every bind, so a recycled
        // row never shows the previous order's products.
        MyOrderObligationProductAdapter adapter = new MyOrderObligationProductAdapter(context, products);
        holder.product.setLayoutManager(new LinearLayoutManager(context));
        holder.product.setAdapter(adapter);
        // Prepends a fixed region text to the stored user address.
        holder.address.setText("上海市 上海市 闵行区 " + list.get(position).getUAddress());
        holder.telephone.setText(list.get(position).getUTelephone());
        holder.name.setText(list.get(position).getUName());
        // Counts product entries, not units: an order with two entries of quantities 3 and 1 shows
        // 2.
        holder.count.setText("共 " + list.get(position).getList().size() + "件商品");
        holder.price.setText("合计： ¥ " + list.get(position).getOMoney());
        holder.express.setText("包含运费： ¥ " + list.get(position).getOSendMoney());
        // The pay button repeats the same entry count, e.g. 立即支付(2) for an order with two entries.
        holder.pay.setText("立即支付(" + list.get(position).getList().size() + ")");
        // Applied on every bind; because showDelete is final, every row gets the same state.
        if (showDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.INVISIBLE);
        }
        if (mOnChangeClickLitener != null) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    // Passing the delete button rather than the row lets the listener tell a
                    // delete from a pay tap.
                    mOnChangeClickLitener.OnChangeClickLitener(holder.delete, pos);
                }
            });
            holder.pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time so that it matches the row's current
                    // place after earlier changes to the list.
                    int pos = holder.getLayoutPosition();
                    mOnChangeClickLitener.OnChangeClickLitener(holder.pay, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderNo, time;
        RecyclerView product;
        TextView address, telephone, name;
        Button delete;
        TextView count, price, express;
        Button pay;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.item_obligation_order_no);
            time = (TextView) itemView.findViewById(R.id.item_obligation_time);
            product = (RecyclerView) itemView.findViewById(R.id.item_obligation_product);
            address = (TextView) itemView.findViewById(R.id.item_obligation_address);
            telephone = (TextView) itemView.findViewById(R.id.item_obligation_telephone);
            name = (TextView) itemView.findViewById(R.id.item_obligation_name);
            delete = (Button) itemView.findViewById(R.id.delete);
            count = (TextView) itemView.findViewById(R.id.item_obligation_count);
            price = (TextView) itemView.findViewById(R.id.item_obligation_price);
            express = (TextView) itemView.findViewById(R.id.item_obligation_express);
            pay = (Button) itemView.findViewById(R.id.item_obligation_go_pay);
        }
    }

    /**
     * Position is the holder's layout position, read when the button is clicked.
     */
    public interface OnChangeClickLitener {
        void OnChangeClickLitener(View view, int position);
    }
}
