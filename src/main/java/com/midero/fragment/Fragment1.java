/*
 * Shows the home tab: a header title, an auto-scrolling image banner and a list of news items.
 * onCreateView finds the views, marks the fragment prepared and tries setlazyLoad, which fetches
 * data only when the fragment is both prepared and visible. getData posts a generated key to the
 * home endpoint, parses the reply into HomeDataBean, fills the list adapter and imgList, and then
 * setBanner hands imgList to the banner.
 */
package com.midero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.midero.R;
import com.midero.activity.NewsDetailActivity;
import com.midero.adapter.HomeNewAdapter;
import com.midero.bean.HomeDataBean;
import com.midero.config.UrlConfig;
import com.midero.utils.CallBackUtil;
import com.midero.utils.OkhttpUtil;
import com.midero.utils.Utils;
import com.midero.view.MyListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description:首页
 */
public class Fragment1 extends BaseFragment {
    private TextView title;
    private Context context;
    /**
     * Set only after initView has found the views, so the lazy-load guard never starts a request
     * that would touch unassigned views.
     */
    private boolean isPrepared;
    private MyListView lv;
    private ConvenientBanner convenientBanner;
    /**
     * Rebuilt on every successful response and read by setBanner, which is why setBanner runs last
     * in onResponse.
     */
    private List<String> imgList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity();
        initView(view);
        // Must be set before calling setlazyLoad here, or the guard would return and nothing would
        // load on first display.
        isPrepared = true;
        setlazyLoad();
        return view;
    }

    private void initView(View view) {
        lv = view.findViewById(R.id.home_lv);
        title = view.findViewById(R.id.headbar_title);
        convenientBanner = view.findViewById(R.id.convenientBanner);

        title.setText(getString(R.string.home_page));
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // isVisible comes from BaseFragment; both flags must hold, so a fragment that is visible
        // but has no view yet, or has a view but is hidden, makes no request.
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }

    private void getData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key", Utils.createKey());
        OkhttpUtil.okHttpPost(UrlConfig.HOME_INDEX, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                HomeDataBean dataBean = JSON.parseObject(response, HomeDataBean.class);
                // A reply that does not parse or carries no data leaves the list and banner
                // untouched.
                if (dataBean == null || dataBean.data == null) {
                    return;
                }
                List<HomeDataBean.DataBean.NewlistBean> mList = new ArrayList<>();
                imgList = new ArrayList<>();
                if (dataBean.data.newlist != null) {
                    mList.addAll(dataBean.data.newlist);
                }
                // A null banner list leaves imgList empty, and an entry whose imgurl is null is
                // still added as a page.
                for (int i = 0; dataBean.data.banner != null && i < dataBean.data.banner.size(); i++) {
                    imgList.add(dataBean.data.banner.get(i).imgurl);
                }
                HomeNewAdapter adapter = new HomeNewAdapter(context, mList);
                lv.setAdapter(adapter);
                // With two news items, tapping position 1 sends the second item's title, content,
                // time and imgUrl to NewsDetailActivity; with none, no click listener is set.
                if (mList.size() > 0) {
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("title", mList.get(i).title);
                            intent.putExtra("content", mList.get(i).content);
                            intent.putExtra("time", mList.get(i).time);
                            intent.putExtra("img", mList.get(i).imgUrl);
                            context.startActivity(intent);
                        }
                    });
                }
                setBanner();
            }
        });
    }

    private void setBanner() {
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, imgList).setPointViewVisible(true)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.mipmap.page_indicator, R.mipmap.page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
    }

    /**
     * Draws one banner page: createView makes the ImageView and UpdateUI loads the page's URL into
     * it, so UpdateUI relies on createView having run for the same holder.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            Picasso.with(context)
                    .load(data)
                    .into(imageView);
        }
    }

}
