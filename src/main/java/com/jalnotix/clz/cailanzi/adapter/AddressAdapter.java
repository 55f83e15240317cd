/*
 * Shows address records in a RecyclerView, one item_address row each, with the record's flg
 * choosing a plain row ("0") or a green row marked as default ("1"). The adapter keeps the
 * caller's list and reads it on every bind, so changes show once the adapter is notified. Delete
 * and edit taps go to one listener, which receives the tapped view and the row's current layout
 * position. The listener must be set before rows are bound, since binding attaches click handlers
 * only when a listener exists.
 */
package com.jalnotix.clz.cailanzi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.AllAddressBean;

import java.util.List;

/**
 *flg:0 显示  1 默认
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    /**
     * Rows bound before this is called get no click handlers until they are bound again.
     */
    public void setAddressItemClickLitener(OnAddressItemClickLitener mAddressItemClickLitener) {
        this.mAddressItemClickLitener = mAddressItemClickLitener;
    }

    Context context;
    List<AllAddressBean> list;



    /**
     * The list is kept by reference, so later edits by the caller are what the adapter reads.
     */
    public AddressAdapter(Context context, List<AllAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent,
                false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  int position) {

        // flg is compared as text. A value other than "0" or "1" sets nothing, so a recycled row
        // keeps the texts and colours of its earlier record.
        if (list.get(position).getFlg().equals("0")) {
            // The city and district prefix is fixed text placed before the stored address.
            holder.detailAddress.setText("上海市 闵行区 "+list.get(position).getAddress());
            holder.detailAddress.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.telephone.setText(list.get(position).getTelephone());
            holder.telephone.setTextColor(context.getResources().getColor(R.color.text_dark));
            holder.name.setText(list.get(position).getName());
            holder.name.setTextColor(context.getResources().getColor(R.color.text_dark));
        }else if (list.get(position).getFlg().equals("1")){
            // The default address is drawn green; the "0" branch sets the layout's colours back.
            holder.detailAddress.setText("默认:上海市 闵行区 " +list.get(position).getAddress());
            holder.detailAddress.setTextColor(Color.parseColor("#5AAE61"));
            holder.telephone.setText(list.get(position).getTelephone());
            holder.telephone.setTextColor(Color.parseColor("#5AAE61"));
            holder.name.setText(list.get(position).getName());
            holder.name.setTextColor(Color.parseColor("#5AAE61"));
        }

        // Handlers are attached on each bind and replace those from the holder's previous binding.
        if (mAddressItemClickLitener != null) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects inserts and removals made
                    // after this row was bound.
                    int pos = holder.getLayoutPosition();
                    // The listener tells delete from edit by the view passed: holder.delete or
                    // holder.goChange.
                    mAddressItemClickLitener.onAddressItemClickLitener(holder.delete, pos);
                }
            });
            holder.goChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mAddressItemClickLitener.onAddressItemClickLitener(holder.goChange, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView delete;
        TextView detailAddress;
        TextView  telephone,name;
        LinearLayout recyclerViewItem,goChange;

        public MyViewHolder(View view) {
            super(view);
            delete = (ImageView) view.findViewById(R.id.item_address_delete);
            detailAddress = (TextView) view.findViewById(R.id.item_address_detail);
            telephone = (TextView) view.findViewById(R.id.item_address_telephone);
            name = (TextView) view.findViewById(R.id.item_address_name);
            goChange = (LinearLayout) view.findViewById(R.id.item_address_go_change);
        }
    }

    private OnAddressItemClickLitener mAddressItemClickLitener;

    /**
     * A single callback serves both row actions; the position is the layout position at the moment
     * of the tap.
     */
    public interface OnAddressItemClickLitener {
        void onAddressItemClickLitener(View view, int position);
    }
}
