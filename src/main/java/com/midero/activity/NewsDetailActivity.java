/*
 * Shows one news item. Its title, time, body and image URL all come from the starting Intent's
 * extras under title, time, content and img, and Picasso loads the image asynchronously into the
 * image view.
 */
package com.midero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "新闻详情");
        ((TextView) findViewById(R.id.news_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.news_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.news_content)).setText(getIntent().getStringExtra("content"));
        // Picasso.with returns a shared instance, so its image cache is shared with the home news
        // list.
        Picasso.with(this).load(getIntent().getStringExtra("img")).into((ImageView) findViewById(R.id.news_img));
    }
}
