/*
 * Binds a list of news beans to rows of the home news list. Each row gets its title, description
 * and time text, and Picasso loads its image. The list is held by reference, not copied, so the
 * adapter reflects changes to it after notifyDataSetChanged.
 */
package com.midero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.R;
import com.midero.bean.HomeDataBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页新闻列表
 */
public class HomeNewAdapter extends BaseAdapter {

    private Context context;
    private List<HomeDataBean.DataBean.NewlistBean> list;

    public HomeNewAdapter(Context context, List<HomeDataBean.DataBean.NewlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every field is rebound below to avoid showing a
        // previous item's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        }
        HomeDataBean.DataBean.NewlistBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.news_title)).setText(bean.title);
        ((TextView) convertView.findViewById(R.id.news_desc)).setText(bean.desc);
        ((TextView) convertView.findViewById(R.id.news_time)).setText(bean.time);
        Picasso.with(context).load(bean.imgUrl).into((ImageView) convertView.findViewById(R.id.news_img));
        return convertView;
    }
}
