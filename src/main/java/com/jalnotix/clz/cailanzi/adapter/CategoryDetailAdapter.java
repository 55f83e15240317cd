/*
 * Lists goods in a RecyclerView using item_category_detail rows. Each row shows an image from the
 * server, the name, one selling price, a struck-through item price and the specification.
 * companyCode, fixed at construction, picks the selling price: the market price when it is empty
 * and the VIP price otherwise. Whole-row and add-to-cart taps both go to one listener with the
 * tapped view and the row's layout position, and only rows bound after the listener is set receive
 * them. The list is read by reference on each bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.Allcommodities;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.MyViewHolder> {

    Context context;
    List<Allcommodities> list;
    /**
     * Decides the price in every row; when TextUtil.isEmpty(companyCode) is true, the market price
     * is used.
     */
    String companyCode;

    public void setOnCategoryDetailItemClickLitener(OnCategoryDetailItemClickLitener mCategoryDetailItemClickLitener) {
        this.mCategoryDetailItemClickLitener = mCategoryDetailItemClickLitener;
    }

    public CategoryDetailAdapter(Context context, List<Allcommodities> list, String companyCode) {
        this.context = context;
        this.list = list;
        this.companyCode = companyCode;
    }

    @Override
    public CategoryDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_detail, parent,
                false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        Allcommodities bean = list.get(position);
        //加载网络地址图片
        Glide.with(context).load(Constant.BASE_URL + bean.getImage()).placeholder(R.drawable.ic_launcher).fitCenter().crossFade().into(holder.img);
        holder.name.setText(bean.getName());

        // For example, with a market price of 12.5 and a VIP price of 10, the row shows "¥12.5"
        // without a companyCode and "¥10" with one.
        if (TextUtil.isEmpty(companyCode)) {
            holder.price.setText("¥" + bean.getMarketPrice());
        } else {
            holder.price.setText("¥" + bean.getVipPrice());
        }

        //划线
        holder.itemPrice.setText("￥"+bean.getItemPrice());

        holder.ulit.setText("规格:" + bean.getSpecification());

        // Without a listener at bind time, the row and the cart icon stay without handlers.
        if (mCategoryDetailItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // The listener tells a whole-row tap from a cart tap by the view passed:
                    // holder.itemView or holder.addCart.
                    mCategoryDetailItemClickLitener.OnCategoryDetailItemClickLitener(holder.itemView, pos);
                }
            });
            holder.addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mCategoryDetailItemClickLitener.OnCategoryDetailItemClickLitener(holder.addCart, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img, addCart;
        TextView name, price, ulit,itemPrice;
        LinearLayout recyclerViewItem;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.category_detail_img);
            name = (TextView) view.findViewById(R.id.category_detail_name);
            price = (TextView) view.findViewById(R.id.category_detail_price);
            ulit = (TextView) view.findViewById(R.id.category_detail_spec);
            addCart = (ImageView) view.findViewById(R.id.item_category_detail_shoppingcart);
            recyclerViewItem = (LinearLayout) view.findViewById(R.id.item_category_detail);
            itemPrice = (TextView)view.findViewById(R.id.itemPrice);
            itemPrice.getPaint().setAntiAlias(true);
            itemPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags replaces all paint flags, so the final state comes from this call:
            // strike-through plus anti-aliasing. It is set once per holder, so the strike-through
            // persists across rebinds.
            itemPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    private OnCategoryDetailItemClickLitener mCategoryDetailItemClickLitener;

    public interface OnCategoryDetailItemClickLitener {
        void OnCategoryDetailItemClickLitener(View view, int position);
    }
}
