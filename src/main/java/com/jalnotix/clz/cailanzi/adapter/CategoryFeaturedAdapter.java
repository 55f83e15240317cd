/*
 * Lists new-goods records in a RecyclerView, reusing the item_category_detail row layout to show a
 * server image, the name, one price and the specification. companyCode, given at construction,
 * picks the VIP price when it is non-empty and the market price otherwise. Whole-row and cart-icon
 * taps reach one listener with the tapped view and the row's layout position. Only rows bound
 * after the listener is set get those handlers.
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
import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

public class CategoryFeaturedAdapter extends RecyclerView.Adapter<CategoryFeaturedAdapter.MyViewHolder> {

    Context context;
    List<NewGoodsListBean> list;
    String companyCode;

    public void setOnFeaturedClickLitener(OnFeaturedClickLitener mFeaturedClickLitener) {
        this.mFeaturedClickLitener = mFeaturedClickLitener;
    }

    public CategoryFeaturedAdapter(Context context, List<NewGoodsListBean> list, String companyCode) {
        this.context = context;
        this.list = list;
        this.companyCode = companyCode;
    }

    @Override
    public CategoryFeaturedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with CategoryDetailAdapter, but this adapter never sets that
        // layout's itemPrice view, so the view keeps whatever the layout defines.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_detail, parent,
                false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  int position) {

        //加载网络地址图片
        Glide.with(context).load(Constant.BASE_URL + list.get(position).getImage()).placeholder(R.drawable.ic_launcher).fitCenter().crossFade().into(holder.img);
        holder.name.setText(list.get(position).getName());

        // For example, a VIP price of 8 shows "¥8" when companyCode is non-empty; when it is
        // empty, the market price is shown instead.
        if (TextUtil.isEmpty(companyCode)) {
            holder.price.setText("¥" + list.get(position).getMarketPrice());
        } else {
            holder.price.setText("¥" + list.get(position).getVipPrice());
        }

        holder.ulit.setText("规格:" + list.get(position).getSpecification());

        // Handlers are attached on each bind, replace those from the holder's previous binding,
        // and are skipped entirely while no listener is set.
        if (mFeaturedClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the position matches the list as it is currently laid
                    // out.
                    int pos = holder.getLayoutPosition();
                    mFeaturedClickLitener.onFeaturedClickLitener(holder.itemView, pos);
                }
            });
            holder.addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // The listener tells a cart tap from a row tap by receiving holder.addCart
                    // instead of holder.itemView.
                    mFeaturedClickLitener.onFeaturedClickLitener(holder.addCart, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the caller's list, which the adapter holds by reference.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img, addCart;
        TextView name, price, ulit;
        LinearLayout recyclerViewItem;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.category_detail_img);
            name = (TextView) view.findViewById(R.id.category_detail_name);
            price = (TextView) view.findViewById(R.id.category_detail_price);
            ulit = (TextView) view.findViewById(R.id.category_detail_spec);
            addCart = (ImageView) view.findViewById(R.id.item_category_detail_shoppingcart);
            recyclerViewItem = (LinearLayout) view.findViewById(R.id.item_category_detail);
        }
    }

    private OnFeaturedClickLitener mFeaturedClickLitener;

    public interface OnFeaturedClickLitener {
        void onFeaturedClickLitener(View view, int position);
    }
}
