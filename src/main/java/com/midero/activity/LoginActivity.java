/*
 * Logs a user in with phone and password. Once both fields pass a non-blank check, login posts
 * them with a fresh request key to the login URL through OkhttpUtil, whose callbacks run on the
 * main thread. On code 200 the returned user id and the phone are saved through SpUtils and
 * MainActivity replaces this screen. Any other code shows the server's message.
 */
package com.midero.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.bean.LoginBean;
import com.midero.config.Contact;
import com.midero.config.UrlConfig;
import com.midero.utils.CallBackUtil;
import com.midero.utils.OkhttpUtil;
import com.midero.utils.SpUtils;
import com.midero.utils.Utils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginActivity extends Activity {

    private EditText phone;
    private EditText password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MyApplication.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.headbar_title)).setText("登录");
        phone = findViewById(R.id.login_phone);
        password = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // Declared final so the response callback can store the exact phone that was sent.
        final String tel = phone.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key", Utils.createKey());
        paramsMap.put("tel", tel);
        paramsMap.put("password", password.getText().toString().trim());
        OkhttpUtil.okHttpPost(UrlConfig.LOGIN, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                // The code is compared as a string, so any answer other than the text 200 counts
                // as a failure.
                if ("200".equals(loginBean.code)) {
                    SpUtils.putStringData(getApplicationContext(), Contact.USER_UID, loginBean.data.id);
                    SpUtils.putStringData(getApplicationContext(), Contact.USER_PHONE, tel);
                    // finish runs after starting MainActivity, so pressing Back on the main screen
                    // does not return to login.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, loginBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
