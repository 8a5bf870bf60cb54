/*
 * Shows a static About screen that reuses the shared text layout with a back-enabled head bar, and
 * fills its one text view with the app name followed by a fixed description line.
 */
package com.midero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.utils.Utils;

/**
 * 关于我们
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "关于我们");
        ((TextView) findViewById(R.id.text_content)).setText(getString(R.string.app_name) + "\n汽车保养预约、每日签到与短信洗车");
    }
}
