/*
 * Daily check-in screen that keeps two values in SharedPreferences: a running count and the date
 * of the last check-in. The count shown at start is read from storage. Each tap compares today's
 * date string with the stored one, so only the first tap of a calendar day adds one.
 */
package com.midero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.config.Contact;
import com.midero.utils.SpUtils;
import com.midero.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每日签到：每天一次，记录次数与日期
 */
public class SignInActivity extends Activity {

    private TextView count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "每日签到");
        count = findViewById(R.id.sign_count);
        count.setText(SpUtils.getStringData(this, Contact.SIGN_COUNT, "0"));
        findViewById(R.id.sign_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is formatted in the device's default time zone, so a new day starts at
                // local midnight.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (today.equals(SpUtils.getStringData(SignInActivity.this, Contact.TODAY, ""))) {
                    Toast.makeText(getApplicationContext(), "今天已签到", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new count comes from the displayed text, which was set from the stored
                // value. For example, a shown 4 becomes 5, and both keys are then saved.
                String sum = String.valueOf(Integer.parseInt(count.getText().toString()) + 1);
                SpUtils.putStringData(SignInActivity.this, Contact.SIGN_COUNT, sum);
                SpUtils.putStringData(SignInActivity.this, Contact.TODAY, today);
                count.setText(sum);
                Toast.makeText(getApplicationContext(), "签到成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
