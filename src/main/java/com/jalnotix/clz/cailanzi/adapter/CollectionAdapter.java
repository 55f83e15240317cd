/*
 * Shows the user's collected items as a RecyclerView list with image, name and price. Taps on the
 * delete icon and on the row are reported through one OnCollectionDeleteClickLitener. Images come
 * from Constant.BASE_URL joined with each item's relative path. Prices switch between market and
 * VIP price depending on whether TextUtil reports companyCode as empty. The listener must be set
 * before rows are bound, because handlers are attached only when it is non-null at bind time. The
 * adapter itself never removes items from the list.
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
import com.jalnotix.clz.cailanzi.entity.Collection;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {
    private OnCollectionDeleteClickLitener mCollectionDeleteClickLitener;
    Context context;
    List<Collection> list;
    String companyCode;

    public void setOnCollectionDeleteClickLitener(OnCollectionDeleteClickLitener mCollectionDeleteClickLitener) {
        this.mCollectionDeleteClickLitener = mCollectionDeleteClickLitener;
    }

    public CollectionAdapter(Context context, List<Collection> list,String companyCode) {
        this.context = context;
        // Kept by reference, so removals must be made on this same list and followed by a notify
        // call before rows update.
        this.list = list;
        this.companyCode = companyCode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_collection, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(Constant.BASE_URL+list.get(position).getImage())
                .placeholder(R.drawable.ic_launcher)
                .crossFade()
                .into(holder.img);
        holder.name.setText(list.get(position).getName());
        // companyCode is fixed for the adapter's whole life, so every row shows the same kind of
        // price.
        if (TextUtil.isEmpty(companyCode)){
            holder.price.setText("¥"+list.get(position).getMarketPrice());
        }else {
            holder.price.setText("¥"+list.get(position).getVipPrice());
        }
        if (mCollectionDeleteClickLitener != null) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, since earlier deletions can shift rows
                    // without this one being re-bound.
                    int pos = holder.getLayoutPosition();
                    mCollectionDeleteClickLitener.onCollectionItemClickLitener(holder.delete, pos);
                }
            });
            // Row taps use the same callback as deletes; the listener tells them apart by the View
            // passed, itemView versus delete.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mCollectionDeleteClickLitener.onCollectionItemClickLitener(holder.itemView, pos);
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
        TextView name, price;
        ImageView delete;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.item_collection_img);
            name = (TextView) view.findViewById(R.id.item_collection_name);
            price = (TextView) view.findViewById(R.id.item_collection_price);
            delete = (ImageView) view.findViewById(R.id.item_collection_delete);
        }
    }

    /**
     * A single callback serves both the delete icon and the row; position is the row's layout
     * position at the moment of the tap.
     */
    public interface OnCollectionDeleteClickLitener {
        void onCollectionItemClickLitener(View view, int position);
    }
}
