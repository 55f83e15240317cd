/*
 * Shows product search results as a RecyclerView list. Each row gets an image loaded by Glide from
 * Constant.BASE_URL plus the item's relative image path, along with the name, a price and a
 * specification label. Which price appears depends on companyCode, which is fixed at construction:
 * the market price when TextUtil reports it empty, and the VIP price otherwise. One
 * OnSearchClickLitener receives both row taps and add-to-cart taps, and tells them apart by the
 * View argument. The listener must be set before rows are bound, because click handlers are
 * attached during binding only when it is non-null.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.SearchBean;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

public class CategorySearchAdapter extends RecyclerView.Adapter<CategorySearchAdapter.MyViewHolder> {
    Context context;
    List<SearchBean> list;
    /**
     * Shared by row clicks and cart-icon clicks; while it is null, rows bound at that time get no
     * click handlers at all.
     */
    private OnSearchClickLitener mSearchClickLitener;
    private String companyCode;
    public interface OnSearchClickLitener {
        void onSearchClickLitener(View view, int position);
    }
    public void setOnSearchClickLitener(OnSearchClickLitener mSearchClickLitener) {
        this.mSearchClickLitener = mSearchClickLitener;
    }
    public CategorySearchAdapter(Context context, List<SearchBean> list,String companyCode) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes to it appear only
        // after a notify call on this adapter.
        this.list = list;
        this.companyCode=companyCode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_category_detail, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(Constant.BASE_URL+list.get(position).getImage())
                .placeholder(R.drawable.ic_launcher)
                .fitCenter()
                .crossFade()
                .into(holder.img);
        holder.name.setText(list.get(position).getName());
        // Example: with an empty companyCode and a market price that prints as 12.5, the price
        // label reads ¥12.5.
        if (TextUtil.isEmpty(companyCode)){
            holder.price.setText("¥"+list.get(position).getMarketPrice());
        }else{
            holder.price.setText("¥"+list.get(position).getVipPrice());
        }
        holder.ulit.setText("规格:"+list.get(position).getSpecification());
        if (mSearchClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because the row may have moved since this
                    // bind, which would make the bound position stale.
                    int pos = holder.getLayoutPosition();
                    mSearchClickLitener.onSearchClickLitener(holder.itemView, pos);
                }
            });
            holder.addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    // Passing holder.addCart rather than itemView lets the listener tell an
                    // add-to-cart tap from a plain row tap.
                    mSearchClickLitener.onSearchClickLitener(holder.addCart, pos);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price, ulit;
        ImageView addCart;
        LinearLayout recyclerViewItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.category_detail_img);
            name = (TextView) itemView.findViewById(R.id.category_detail_name);
            price = (TextView) itemView.findViewById(R.id.category_detail_price);
            ulit = (TextView) itemView.findViewById(R.id.category_detail_spec);
            addCart = (ImageView) itemView.findViewById(R.id.item_category_detail_shoppingcart);
            recyclerViewItem = (LinearLayout) itemView.findViewById(R.id.item_category_detail);
        }
    }
}
