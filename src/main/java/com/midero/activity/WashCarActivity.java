/*
 * Collects a car-wash request through six text fields and checks that none is blank before
 * reporting success and closing. onCreate inflates the layout, binds the annotated view fields
 * through ButterKnife, registers the activity with MyApplication and then wires the back and
 * submit buttons in initView. submitData runs the checks on each press of the submit button.
 */
package com.midero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midero.R;
import com.midero.app.MyApplication;

public class WashCarActivity extends Activity {

    @BindView(R.id.headbar_title)
    TextView head_title;
    @BindView(R.id.headbar_back)
    ImageView head_back;
    @BindView(R.id.washcar_number)
    EditText washcar_number;
    @BindView(R.id.washcar_brand)
    EditText washcar_brand;
    @BindView(R.id.washcar_color)
    EditText washcar_color;
    @BindView(R.id.washcar_location)
    EditText washcar_location;
    @BindView(R.id.washcar_name)
    EditText washcar_name;
    @BindView(R.id.washcar_phone)
    EditText washcar_phone;
    @BindView(R.id.washcar_submit)
    Button submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeage_washcar);
        // Binding must follow setContentView, because the generated binding looks the annotated
        // ids up in the window's view tree and fails if they are not yet inflated.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // initView dereferences the bound fields, so it has to run after bind.
        initView();
    }

    private void initView() {
        head_title.setText(getString(R.string.duanxinxiche));
        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this screen; nothing entered is kept.
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
    }

    /**
     * Fields are checked in on-screen order and only the first blank one is reported, after which
     * the method stops. Because of trim, input made only of spaces counts as blank, so a plate of
     * "  " with an empty brand shows just the plate prompt.
     */
    private void submitData() {
        if (TextUtils.isEmpty(washcar_number.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车牌号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(washcar_brand.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车辆品牌", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(washcar_color.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车辆颜色", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(washcar_location.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车辆所在地", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(washcar_name.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车主姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(washcar_phone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入车主手机号", Toast.LENGTH_SHORT).show();
        } else {
            // Only reached when all six fields hold non-blank text; the activity then closes
            // itself.
            Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
