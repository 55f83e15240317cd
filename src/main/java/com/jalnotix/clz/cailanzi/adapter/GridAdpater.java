/*
 * Fills the home page menu grid: each cell shows one menu's icon, loaded from the server with a
 * placeholder, and its name. Cells reuse recycled views with a ViewHolder kept in the tag, so
 * lookups by id happen only when a cell is first inflated. setDatas swaps the list without
 * notifying the grid; it shows the new list once notifyDataSetChanged is called.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.model.HomePageBannerModel;

import java.util.List;

/**
 * 首页分类菜单网格：图标和名称
 */
public class GridAdpater extends BaseAdapter {
    private Context context;
    private List<HomePageBannerModel.Menu> datas;

    public GridAdpater(Context context, List<HomePageBannerModel.Menu> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<HomePageBannerModel.Menu> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list makes this throw.
        return datas.size();
    }

    @Override
    public HomePageBannerModel.Menu getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so one is inflated and its child
        // views are cached in a holder stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_homepage, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.item_gridview_homepage_img);
            holder.name = (TextView) convertView.findViewById(R.id.item_gridview_homepage_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePageBannerModel.Menu menu = datas.get(position);
        // The icon path is relative and is appended to BASE_URL; the placeholder shows while the
        // image loads.
        Glide.with(context).load(Constant.BASE_URL + menu.getIcon()).placeholder(R.drawable.ic_launcher).fitCenter().crossFade().into(holder.img);
        holder.name.setText(menu.getName());
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView name;
    }
}
