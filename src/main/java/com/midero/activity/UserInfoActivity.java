/*
 * Shows user information as plain text in the shared text layout. The only content is the phone
 * extra from the starting Intent, so the screen is blank when no such extra is given.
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
 * 用户信息
 */
public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "用户信息");
        ((TextView) findViewById(R.id.text_content)).setText(getIntent().getStringExtra("phone"));
    }
}
