/*
 * Shows cart items with image, name, price, quantity, a selection checkbox, editing controls and a
 * delete action. Each item's checked state lives in map, keyed by getCId, so it survives view
 * recycling. The state starts as true for every item given at construction and false for items
 * first seen later. Quantity, edit and delete actions only report the tapped views and position to
 * the registered listeners; the adapter itself does not change quantities or list contents. getMap
 * exposes the live selection map to the caller.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.ShoppingCartBean;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.MyViewHolder> {
    Context context;
    ArrayList<ShoppingCartBean> list;
    /**
     * Set only through isShow(boolean), which also redraws every row.
     */
    private boolean isShow;
    /**
     * An empty code selects market prices; any other value selects VIP prices.
     */
    String companyCode;
    /**
     * Keyed by getCId rather than position, so a checked state follows its item when positions
     * shift.
     */
    private Map<String, Boolean> map = new HashMap<>();
    private CheckCheckBoxListener mCheckCheckBoxListener;

    public interface CheckCheckBoxListener {
        void checkCheckBox(int position, boolean check);
    }

    public void setCheckCheckBoxListener(CheckCheckBoxListener checkCheckBoxListener) {
        this.mCheckCheckBoxListener = checkCheckBoxListener;
    }

    private OnShoppingCartClickListener mShoppingCartClickListener;

    public interface OnShoppingCartClickListener {
        void onAddNumberListener(TextView editNumber, TextView countView, int position);

        void onReduceNumberListener(TextView editNumber, TextView countView, int position);

        void onDeleteListener(View editView, int position);
    }

    public void setOnShoppingCartClickListener(OnShoppingCartClickListener shoppingCartClickListener) {
        this.mShoppingCartClickListener = shoppingCartClickListener;
    }

    private OnShoppingCartEditListener mShoppingCartEditListener;

    public interface OnShoppingCartEditListener {
        void onShoppingCartEditListener(TextView editView, View editCountView, int position);
    }

    public void setOnShoppingCartEditListener(OnShoppingCartEditListener shoppingCartEditListener) {
        this.mShoppingCartEditListener = shoppingCartEditListener;
    }

    public ShoppingCartAdapter(Context context, ArrayList<ShoppingCartBean> list, String companyCode) {
        this.context = context;
        this.list = list;
        this.companyCode = companyCode;
        // Must run after list is assigned, because it reads list to mark every starting item as
        // checked.
        initMap();
    }

    private void initMap() {
        for (int i = 0; i < list.size(); i++) {
            // Entries with the same CId share one map entry, so they share one checked state.
            map.put(list.get(i).getCId(), true);
        }
    }

    public void isShow(boolean isShow) {
        this.isShow = isShow;
        // Rebinds all rows so a change to the flag reaches every visible card.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_product, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The image URL is Constant.BASE_URL plus the item's picture path; the placeholder is
        // shown until the load finishes.
        Glide.with(context).load(Constant.BASE_URL + list.get(position).getPicture()).placeholder(R.drawable.ic_launcher)
                .fitCenter().crossFade().into(holder.itemImage);
        holder.itemName.setText(list.get(position).getName());
        // TextUtil.isEmpty on companyCode decides which price field is shown.
        if (TextUtil.isEmpty(companyCode)) {
            holder.itemPrice.setText("" + list.get(position).getMarketPrice());
        } else {
            holder.itemPrice.setText("" + list.get(position).getVipPrice());
        }
        holder.itemCount.setText("数量：" + list.get(position).getCount());
        // Fills the number shown in the edit controls, which the add and reduce callbacks receive
        // as editNumber.
        holder.itemEditNumber.setText(list.get(position).getCount() + "");
        // The listener is attached before setChecked runs. As a result, restoring the stored state
        // reaches this listener, and the callback, whenever it changes the box's current checked
        // value.
        holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the position captured at bind, not the holder's current position.
                map.put(list.get(position).getCId(), isChecked);
                mCheckCheckBoxListener.checkCheckBox(position, isChecked);
            }
        });
        // An item with no entry yet, for example one added after construction, starts unchecked.
        if (map.get(list.get(position).getCId()) == null) {
            map.put(list.get(position).getCId(), false);
        }
        holder.itemCheck.setChecked(map.get(list.get(position).getCId()));

        if (mShoppingCartEditListener != null) {
            holder.itemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Passes the edit label and the count-editing container so the callback can
                    // act on both.
                    mShoppingCartEditListener.onShoppingCartEditListener(holder.itemEdit, holder.itemEditCountView, pos);
                }
            });
        }
        if (mShoppingCartClickListener != null) {
            holder.itemReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Passes the number view and the "数量：" view so the callback can update both
                    // texts after changing the quantity.
                    mShoppingCartClickListener.onReduceNumberListener(holder.itemEditNumber, holder.itemCount, pos);
                }
            });
            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mShoppingCartClickListener.onAddNumberListener(holder.itemEditNumber, holder.itemCount, pos);
                }
            });
            holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // The CId is dropped from map before the callback runs, while list.get(pos)
                    // still refers to the tapped item.
                    map.remove(list.get(pos).getCId());
                    mShoppingCartClickListener.onDeleteListener(holder.itemEdit, pos);
                }
            });
        }
    }

    /**
     * Returns the adapter's own map object, so the caller sees later changes and its changes
     * affect binding.
     */
    public Map<String, Boolean> getMap() {
        return map;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds all row views once per inflation, including the edit container handed to the edit
     * callback.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox itemCheck;
        ImageView itemImage;
        TextView itemName;
        TextView itemPrice;
        TextView itemCount;
        TextView itemEdit;
        LinearLayout itemEditCountView;
        TextView itemReduce;
        TextView itemAdd;
        TextView itemEditNumber;
        TextView itemDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemCheck = (CheckBox) itemView.findViewById(R.id.shopping_cart_item_check);
            itemImage = (ImageView) itemView.findViewById(R.id.shopping_cart_item_img);
            itemName = (TextView) itemView.findViewById(R.id.shopping_cart_item_name);
            itemPrice = (TextView) itemView.findViewById(R.id.shopping_cart_item_price);
            itemCount = (TextView) itemView.findViewById(R.id.shopping_cart_item_count);
            itemEdit = (TextView) itemView.findViewById(R.id.shopping_cart_item_edit);
            itemEditCountView = (LinearLayout) itemView.findViewById(R.id.item_shopping_cart_edit_count_view);
            itemReduce = (TextView) itemView.findViewById(R.id.shopping_cart_item_reduce);
            itemAdd = (TextView) itemView.findViewById(R.id.shopping_cart_item_add);
            itemEditNumber = (TextView) itemView.findViewById(R.id.shopping_cart_item_number);
            itemDelete = (TextView) itemView.findViewById(R.id.shopping_cart_item_delete);
        }
    }
}
