/*
 * Renders featured goods as RecyclerView rows, each with an image, name, current price, a
 * struck-through item price and a unit label. The adapter works on its own ArrayList copy of the
 * given list, so rows reflect only the items present at construction. The current price is the
 * market price or the VIP price, depending on whether TextUtil reports companyCode as empty. Row
 * taps and add-to-cart taps go to one OnFeaturedItemClickLitener, which tells them apart by the
 * View argument. It must be set before binding, because handlers are attached only when it is
 * non-null.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FeaturedGoodsAdapter extends RecyclerView.Adapter<FeaturedGoodsAdapter.MyViewHolder> {
    /**
     * A private copy filled once in the constructor; later changes to the caller's list never
     * reach it, and no method in this class adds items afterwards.
     */
    final List<NewGoodsListBean> list = new ArrayList<>();
    Context context;
    private OnFeaturedItemClickLitener mFeaturedItemClickLitener;
    String companyCode;

    public FeaturedGoodsAdapter(Context context, List<NewGoodsListBean> list,String companyCode) {
        this.context = context;
        // A null list leaves the copy empty, so getItemCount returns 0 instead of failing.
        if (list!=null)
            this.list.addAll(list);
        this.companyCode = companyCode;
    }

    public void setOnFeaturedItemClickLitener(OnFeaturedItemClickLitener mFeaturedItemClickLitener) {
        this.mFeaturedItemClickLitener = mFeaturedItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_homepage_recyclerview, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NewGoodsListBean bean = list.get(position);
        Glide.with(context)
                .load(Constant.BASE_URL+bean.getImage())
                .placeholder(R.drawable.ic_launcher)
                .fitCenter()
                .crossFade()
                .into(holder.featuredImg);
        holder.name.setText(bean.getName());
        if (TextUtil.isEmpty(companyCode)){
            // The price text has no prefix; the unit label set below follows it with 元/ and the
            // specification.
            holder.price.setText(""+bean.getMarketPrice());
        }else {
            holder.price.setText(""+bean.getVipPrice());
        }
        // The item price gets a full-width yuan sign and is drawn struck through by the paint
        // flags set in MyViewHolder.
        holder.itemPrice.setText("￥"+bean.getItemPrice());
        holder.ulit.setText("元/" + bean.getSpecification());
        if (mFeaturedItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time so that the reported position matches the row's current
                    // place in the list.
                    int pos = holder.getLayoutPosition();
                    mFeaturedItemClickLitener.OnFeaturedItemClickLitener(holder.itemView, pos);
                }
            });
            holder.addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    // Passing holder.addCart lets the listener tell a cart tap from a row tap.
                    mFeaturedItemClickLitener.OnFeaturedItemClickLitener(holder.addCart, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView featuredImg;
        TextView name, price, itemPrice, ulit;
        ImageView addCart;
        RelativeLayout recyclerViewItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            featuredImg = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            itemPrice = (TextView) itemView.findViewById(R.id.itemPrice);
            ulit = (TextView) itemView.findViewById(R.id.ulit);
            addCart = (ImageView) itemView.findViewById(R.id.item_homepage_recy_add_cart);
            recyclerViewItem = (RelativeLayout) itemView.findViewById(R.id.item_homepage_recyclerview);
            // setFlags replaces the whole flag set, so the final call below must combine
            // strike-through with anti-aliasing; it overwrites each earlier setting.
            itemPrice.getPaint().setAntiAlias(true);
            itemPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            itemPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线和抗锯齿一起用
        }
    }

    /**
     * One callback serves both row taps and cart-icon taps; position is the layout position at the
     * time of the tap.
     */
    public interface OnFeaturedItemClickLitener {
        void OnFeaturedItemClickLitener(View view, int position);
    }
}
