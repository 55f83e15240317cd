/*
 * Shows the product lines of one order inside an order row of MyOrderObligationAdapter, which
 * creates a new instance on every bind. Each row loads the product image from Constant.BASE_URL
 * plus the product's path and shows the name, unit price and quantity. It has no click handling.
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
import com.jalnotix.clz.cailanzi.entity.MyOrderProduct;

import java.util.List;

public class MyOrderObligationProductAdapter extends RecyclerView.Adapter<MyOrderObligationProductAdapter.MyViewHolder> {
    Context context;
    List<MyOrderProduct> products;

    public MyOrderObligationProductAdapter(Context context, List<MyOrderProduct> products) {
        this.context = context;
        // Kept by reference; getItemCount reads the list's size on each call, so a null list fails
        // as soon as the RecyclerView asks for the count.
        this.products = products;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_order_obligation_product, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(Constant.BASE_URL+products.get(position).getPath())
                .placeholder(R.drawable.ic_launcher)
                .crossFade()
                .into(holder.itemProductImg);
        holder.itemProductName.setText(products.get(position).getName());
        // The price is not switched by company code. Example: a PPrice that prints as 6.5 and a
        // PNum of 2 show ¥6.5 and 数量:2, and the price is not multiplied by the quantity.
        holder.itemProductPrice.setText("¥" + products.get(position).getPPrice());
        holder.itemProductCount.setText("数量:" + products.get(position).getPNum());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemProductImg;
        TextView itemProductName, itemProductPrice, itemProductCount;

        public MyViewHolder(View view) {
            super(view);
            itemProductImg = (ImageView) view.findViewById(R.id.item_obligation_product_img);
            itemProductName = (TextView) view.findViewById(R.id.item_obligation_product_name);
            itemProductPrice = (TextView) view.findViewById(R.id.item_obligation_product_price);
            itemProductCount = (TextView) view.findViewById(R.id.item_obligation_product_count);
        }
    }
}
