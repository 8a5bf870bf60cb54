/*
 * Feedback form that checks the text box is not blank, then shows a success toast and closes. The
 * shown code sends the text nowhere, so submit only validates and finishes.
 */
package com.midero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.utils.Utils;

/**
 * 意见反馈
 */
public class FeedBackActivity extends Activity {

    private EditText content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "意见反馈");
        content = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty and keeps the
                // screen open.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    // Finishing returns to the calling screen, and the entered text is dropped.
                    finish();
                }
            }
        });
    }
}
