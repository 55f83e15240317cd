/*
 * Lists category menu names in a RecyclerView and highlights one selected row, whose index is kept
 * in mPosition. The selection changes in one of two ways. A tap updates mPosition, redraws every
 * row and then calls the listener. Alternatively, setCurrentMenu finds an entry by its type. Each
 * bind colours a row as selected or unselected by comparing its position with mPosition, so the
 * full redraw is what clears the old highlight.
 */
package com.jalnotix.clz.cailanzi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.model.HomePageBannerModel;

import java.util.List;

public class CategoryTextAdapter extends RecyclerView.Adapter<CategoryTextAdapter.MyViewHolder> {
    private List<HomePageBannerModel.Menu> datas;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is highlighted before any
     * selection is made.
     */
    private int mPosition = 0;

    public List<HomePageBannerModel.Menu> getDatas() {
        return datas;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged; mPosition is left unchanged.
     */
    public void setDatas(List<HomePageBannerModel.Menu> datas) {
        this.datas = datas;
    }

    public CategoryTextAdapter(Context mContext, List<HomePageBannerModel.Menu> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Only stores the index; callers must trigger a redraw themselves for the highlight to move.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Selects the first entry whose type matches currentMenu's type by ==, then redraws. If
     * nothing matches, the selection stays as it was and no redraw happens. Example: for types [1,
     * 3, 5] and a menu of type 3, index 1 becomes selected.
     */
    public void setCurrentMenu(HomePageBannerModel.Menu currentMenu) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getType() == currentMenu.getType()) {
                setPosition(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, TextView categoryText, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_category_text, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.categoryText.setText(datas.get(position).getName());
        if (mPosition == position) {
            holder.categoryText.setTextColor(Color.parseColor("#5AAE61"));
            holder.categoryText.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.categoryText.setTextColor(Color.parseColor("#4A4F5A"));
            holder.categoryText.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time so that it matches the row's current
                    // place, not its place at bind time.
                    int pos = holder.getLayoutPosition();
                    setPosition(pos);
                    // Redraws all rows so the previously selected row loses its highlight colours
                    // before the listener runs.
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.categoryText, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText;

        public MyViewHolder(View view) {
            super(view);
            categoryText = (TextView) view.findViewById(R.id.item_category_text);
        }
    }
}
