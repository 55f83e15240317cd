/*
 * Lists orders waiting to ship as cards with order number, date, recipient, item count, total and
 * a nested list of the order's products. Unlike the other order adapters, the cards have no click
 * callback. The shipping line is the one field whose wording depends on the order state.
 */
package com.jalnotix.clz.cailanzi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.entity.MyOrderProduct;

import java.util.List;

public class MyOrderShipmentPendingAdapter extends RecyclerView.Adapter<MyOrderShipmentPendingAdapter.MyViewHolder> {
    Context context;
    List<MyOrderBean> list;
    /**
     * Replaced on each bind by the bound order's product list, so it only ever refers to the last
     * row bound.
     */
    List<MyOrderProduct> products;

    public MyOrderShipmentPendingAdapter(Context context, List<MyOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order_shipment_pending, parent, false));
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
        // Building a new child adapter on every bind keeps recycled cards from showing another
        // order's products.
        holder.product.setAdapter(adapter);
        // A fixed city and district prefix precedes every order's address.
        holder.address.setText("上海市 上海市 闵行区 " + list.get(position).getUAddress());
        holder.telephone.setText(list.get(position).getUTelephone());
        holder.name.setText(list.get(position).getUName());
        // Shows the number of product entries; for example, 4 entries give "共 4件商品".
        holder.count.setText("共 " + list.get(position).getList().size() + "件商品");
        holder.price.setText("合计： ¥ " + list.get(position).getOMoney());
        // Only states "2" and "4" write the shipping line. With OSendMoney 5, state "2" gives
        // "(含运费： ¥ 5)", and state "4" gives the same text followed by the cash-on-delivery note
        // "货到付款".
        if (list.get(position).getOState().equals("2")) {
            holder.express.setText("(含运费： ¥ " + list.get(position).getOSendMoney() + ")");
        } else if (list.get(position).getOState().equals("4")) {
            holder.express.setText("(含运费： ¥ " + list.get(position).getOSendMoney() + ")货到付款");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views once per inflation so binding only sets text and adapters.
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

        public MyViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(R.id.item_shipment_pending_order_no);
            time = (TextView) itemView.findViewById(R.id.item_shipment_pending_time);
            product = (RecyclerView) itemView.findViewById(R.id.item_shipment_pending_product);
            address = (TextView) itemView.findViewById(R.id.item_shipment_pending_address);
            telephone = (TextView) itemView.findViewById(R.id.item_shipment_pending_telephone);
            name = (TextView) itemView.findViewById(R.id.item_shipment_pending_name);
            count = (TextView) itemView.findViewById(R.id.item_shipment_pending_count);
            price = (TextView) itemView.findViewById(R.id.item_shipment_pending_price);
            express = (TextView) itemView.findViewById(R.id.item_shipment_pending_express);
        }
    }
}
