/*
 * Lists finished orders as cards showing order number, date, recipient, item count, total,
 * shipping fee and a nested list of the order's products. onBindViewHolder takes all values from
 * list at the bound position, and the list passed in stays owned by the caller. Each card's button
 * is reported through OnChangeClickLitener together with the row position, but only for rows bound
 * after a listener is set.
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

public class MyOrderSalesFinishAdapter extends RecyclerView.Adapter<MyOrderSalesFinishAdapter.MyViewHolder> {
    Context context;
    List<MyOrderBean> list;
    /**
     * Reassigned on every bind to the bound order's product list, so it reflects only the last row
     * bound.
     */
    List<MyOrderProduct> products;
    /**
     * Stays null until setOnChangeClickLitener; onBindViewHolder checks it for each row.
     */
    private OnChangeClickLitener mOnChangeClickLitener;
    public interface OnChangeClickLitener {
        void OnChangeClickLitener(View view, int position);
    }
    public void setOnChangeClickLitener(OnChangeClickLitener onChangeClickLitener) {
        this.mOnChangeClickLitener = onChangeClickLitener;
    }
    public MyOrderSalesFinishAdapter(Context context, List<MyOrderBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order_sales_finish, parent, false));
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
        // A new child adapter and layout manager are created per bind, so a recycled card never
        // keeps the previous order's products.
        holder.product.setAdapter(adapter);
        // The same fixed city and district prefix comes before each stored address.
        holder.address.setText("上海市 上海市 闵行区 " + list.get(position).getUAddress());
        holder.telephone.setText(list.get(position).getUTelephone());
        holder.name.setText(list.get(position).getUName());
        // Counts list entries; for example, an order whose getList() holds 2 entries shows "共
        // 2件商品".
        holder.count.setText("共 " + list.get(position).getList().size() + "件商品");
        holder.price.setText("合计： ¥ " + list.get(position).getOMoney());
        holder.express.setText("包含运费： ¥ " + list.get(position).getOSendMoney());
        // Rows bound while no listener is set get no handler on the button from this bind.
        if (mOnChangeClickLitener != null) {
            holder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, so inserts or removals
                    // above this card since binding don't give a stale index.
                    int pos = holder.getLayoutPosition();
                    mOnChangeClickLitener.OnChangeClickLitener(holder.see, pos);
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holds the card's views, found once when the layout is inflated.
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
        Button see;
        public MyViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.item_sales_finish_order_no);
            time = (TextView) itemView.findViewById(R.id.item_sales_finish_time);
            product = (RecyclerView) itemView.findViewById(R.id.item_sales_finish_product);
            address = (TextView) itemView.findViewById(R.id.item_sales_finish_address);
            telephone = (TextView) itemView.findViewById(R.id.item_sales_finish_telephone);
            name = (TextView) itemView.findViewById(R.id.item_sales_finish_name);
            count = (TextView) itemView.findViewById(R.id.item_sales_finish_count);
            price = (TextView) itemView.findViewById(R.id.item_sales_finish_price);
            express = (TextView) itemView.findViewById(R.id.item_sales_finish_express);
            see = (Button) itemView.findViewById(R.id.item_sales_finish_see);
        }
    }
}
