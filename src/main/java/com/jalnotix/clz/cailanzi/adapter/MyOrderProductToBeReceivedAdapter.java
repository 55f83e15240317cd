/*
 * Shows one card per MyOrderBean, holding order number, date, recipient details, item count,
 * totals and a nested list of the order's MyOrderProduct entries. onBindViewHolder reads every
 * value from list at the bound position. The caller keeps ownership of that list, so changes to it
 * appear only after the adapter is notified. Clicks on each card's button go out through
 * OnChangeClickLitener, which must be registered before rows are bound.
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

public class MyOrderProductToBeReceivedAdapter extends RecyclerView.Adapter<MyOrderProductToBeReceivedAdapter.MyViewHolder> {
    Context context;
    List<MyOrderBean> list;
    /**
     * Overwritten on every bind with the bound order's products, so it holds the last-bound row's
     * list, not a per-row value.
     */
    List<MyOrderProduct> products;
    /**
     * Null until setOnChangeClickLitener is called; each bind checks it before wiring the button.
     */
    private OnChangeClickLitener mOnChangeClickLitener;
    public interface OnChangeClickLitener {
        void OnChangeClickLitener(View view, int position);
    }
    public void setOnChangeClickLitener(OnChangeClickLitener onChangeClickLitener) {
        this.mOnChangeClickLitener = onChangeClickLitener;
    }
    public MyOrderProductToBeReceivedAdapter(Context context, List<MyOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order_product_to_be_received, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        products = list.get(position).getList();
        holder.orderNo.setText(list.get(position).getONo());
        holder.time.setText(list.get(position).getODate());

        //初始化子数据集合
        MyOrderObligationProductAdapter adapter = new MyOrderObligationProductAdapter(context, products);
        //设置布局管理器
        holder.product.setLayoutManager(new LinearLayoutManager(context));
        // A fresh child adapter and layout manager are built on every bind, so a recycled card
        // shows only the current order's products.
        holder.product.setAdapter(adapter);
        // Every order's address is shown after the same fixed city and district prefix.
        holder.address.setText("上海市 上海市 闵行区 " + list.get(position).getUAddress());
        holder.telephone.setText(list.get(position).getUTelephone());
        holder.name.setText(list.get(position).getUName());
        // The count is the number of entries in getList(); for example, 3 entries give "共 3件商品".
        holder.count.setText("共 " + list.get(position).getList().size() + "件商品");
        holder.price.setText("合计： ¥ " + list.get(position).getOMoney());
        holder.express.setText("包含运费： ¥ " + list.get(position).getOSendMoney());
        // With no listener at bind time this bind attaches no click handler, and setting one later
        // only affects rows bound afterwards.
        if (mOnChangeClickLitener != null) {
            holder.commite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it stays correct after rows above it move.
                    int pos = holder.getLayoutPosition();
                    mOnChangeClickLitener.OnChangeClickLitener(holder.commite, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views once per inflated card, so binding never repeats findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orderNo;
        TextView time;
        RecyclerView product;
        TextView address;
        TextView telephone;
        TextView name;
        TextView count;
        TextView price;
        TextView express;
        Button commite;

        public MyViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.item_product_to_be_received_order_no);
            time = (TextView) itemView.findViewById(R.id.item_product_to_be_received_time);
            product = (RecyclerView) itemView.findViewById(R.id.item_product_to_be_received_product);
            address = (TextView) itemView.findViewById(R.id.item_product_to_be_received_address);
            telephone = (TextView) itemView.findViewById(R.id.item_product_to_be_received_telephone);
            name = (TextView) itemView.findViewById(R.id.item_product_to_be_received_name);
            count = (TextView) itemView.findViewById(R.id.item_product_to_be_received_count);
            price = (TextView) itemView.findViewById(R.id.item_product_to_be_received_price);
            express = (TextView) itemView.findViewById(R.id.item_product_to_be_received_express);
            commite = (Button) itemView.findViewById(R.id.item_product_to_be_received_commite);

        }
    }
}
