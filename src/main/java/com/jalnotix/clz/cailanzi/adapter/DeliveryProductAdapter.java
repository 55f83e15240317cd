/*
 * Displays the products of a delivery as a read-only RecyclerView list of ShoppingCartBean
 * entries. Each row shows an image from Constant.BASE_URL plus the entry's picture path, the name,
 * a price and a quantity label. The price is the market price when TextUtil reports companyCode as
 * empty, and the VIP price otherwise. No click handling is set up.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.ShoppingCartBean;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

public class DeliveryProductAdapter extends RecyclerView.Adapter<DeliveryProductAdapter.MyViewHolder> {
    Context context;
    List<ShoppingCartBean> list;
    String companyCode;

    public DeliveryProductAdapter(Context context, List<ShoppingCartBean> list,String companyCode) {
        this.context = context;
        // The list is kept by reference; changes made to it show only after a notify call on this
        // adapter.
        this.list = list;
        this.companyCode=companyCode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_delivery_info_product, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(Constant.BASE_URL+list.get(position).getPicture())
                .placeholder(R.drawable.ic_launcher)
                .fitCenter()
                .crossFade()
                .into(holder.img);
        holder.name.setText(list.get(position).getName());
        // Example: with a non-empty companyCode and a VIP price that prints as 8.8, the label
        // reads ¥8.8.
        if (TextUtil.isEmpty(companyCode)){
            holder.price.setText("¥"+list.get(position).getMarketPrice());
        }else {
            holder.price.setText("¥"+list.get(position).getVipPrice());
        }
        // Shows the cart quantity after the quantity label, so a count of 3 reads 数量:3.
        holder.count.setText("数量:" + list.get(position).getCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price;
        TextView count;
        ImageView addCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.delivery_info_product_img);
            name = (TextView) itemView.findViewById(R.id.delivery_info_product_name);
            price = (TextView) itemView.findViewById(R.id.delivery_info_product_price);
            count = (TextView) itemView.findViewById(R.id.delivery_info_product_count);
            addCart = (ImageView) itemView.findViewById(R.id.item_homepage_recy_add_cart);
        }
    }
}
