/*
 * Shows a form for a contact name, phone, car details, time and place, lets the user fill the name
 * and phone from LocalContactsActivity, and posts the form to UrlConfig.APPOINT. onCreate reads
 * the user id and a stored location from SharedPreferences once and wires the back, contact and
 * submit buttons. submitData checks the required fields and then sends the request; its response
 * handler closes the screen when the server answers with code "200". The view fields are filled by
 * ButterKnife.bind, so they can only be used after that call in onCreate.
 */
package com.midero.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.bean.CommBean;
import com.midero.config.Contact;
import com.midero.config.UrlConfig;
import com.midero.utils.CallBackUtil;
import com.midero.utils.OkhttpUtil;
import com.midero.utils.SpUtils;
import com.midero.utils.Utils;
import com.midero.view.ContactSortModel;

import java.util.HashMap;

import okhttp3.Call;

public class AppointmentActivity extends Activity {

    @BindView(R.id.headbar_back)
    ImageView back;

    @BindView(R.id.yuyue_submit)
    RelativeLayout submit;

    @BindView(R.id.yueyue_lianxiren)
    EditText lianxiren;

    @BindView(R.id.headbar_title)
    TextView title;

    @BindView(R.id.yueyue_dianhua)
    EditText dianhua;

    @BindView(R.id.yueyue_chexing)
    EditText chexing;

    @BindView(R.id.yueyue_nianxian)
    EditText nianxian;

    @BindView(R.id.yueyue_jiyou)
    EditText jiyou;

    @BindView(R.id.yueyue_jilv)
    EditText jilv;

    @BindView(R.id.yueyue_luntai)
    EditText luntai;

    @BindView(R.id.yueyue_shijian)
    EditText time;

    @BindView(R.id.yueyue_didian)
    EditText location;

    @BindView(R.id.add_contacts)
    ImageView add_contacts;


    /**
     * Stored location read in onCreate and sent unchanged as the "local" parameter; it is an empty
     * string when nothing is stored.
     */
    private String location_data;

    /**
     * User id read once in onCreate, or an empty string when absent; a value stored later is not
     * seen until the activity is created again.
     */
    private  String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoinment);
        // Must run after setContentView, since the views are looked up in the inflated layout, and
        // before any bound field is touched.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        location_data = SpUtils.getStringData(getApplicationContext(),Contact.LOCATION_SP,"");
        uid = SpUtils.getStringData(getApplicationContext(),Contact.USER_UID,"");

        add_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_local = new Intent(AppointmentActivity.this,LocalContactsActivity.class);
                // Request code 233. onActivityResult matches 233 against the result code, so the
                // fields are filled only when the picker finishes with that result code.
                startActivityForResult(intent_local,233);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

    }

    /**
     * Checks the required fields in form order and stops at the first empty one with its own
     * toast. Text is trimmed, so a field of only spaces counts as empty; jiyou, jilv and luntai
     * are not checked.
     */
    private void submitData() {
        if(TextUtils.isEmpty(lianxiren.getText().toString().trim())){
            Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(dianhua.getText().toString().trim())){
            Toast.makeText(this,"请输入电话",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(chexing.getText().toString().trim())){
            Toast.makeText(this,"请输入车型",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(nianxian.getText().toString().trim())){
            Toast.makeText(this,"请输入年限",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(time.getText().toString().trim())){
            Toast.makeText(this,"请输入预约时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(location.getText().toString().trim())){
            Toast.makeText(this,"请输入预约地点",Toast.LENGTH_SHORT).show();
            return;
        }

        // The map carries key, uid, the trimmed name, phone and place, and the stored location.
        HashMap<String ,String > paramsMap = new HashMap<>();
        paramsMap.put("key", Utils.createKey());
        paramsMap.put("uid",uid);
        paramsMap.put("name",lianxiren.getText().toString().trim());
        paramsMap.put("tel",dianhua.getText().toString().trim());
        paramsMap.put("address",location.getText().toString().trim());
        paramsMap.put("local",location_data);

        OkhttpUtil.okHttpPost(UrlConfig.APPOINT, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(AppointmentActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                CommBean commBean = JSON.parseObject(response, CommBean.class);
                // The code is compared with the literal first, so a missing code counts as failure
                // and takes the msg branch instead of throwing.
                if ("200".equals(commBean.code)) {
                    Toast.makeText(AppointmentActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AppointmentActivity.this,commBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode; a cancelled pick (RESULT_CANCELED, 0) or any
        // other code is ignored.
        switch (resultCode) {
            case 233:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Reads the picked contact from the "local_contacts" extra and copies its name
                    // and phone into the first two fields, overwriting anything already typed
                    // there.
                    ContactSortModel contacts = bundle.getParcelable("local_contacts");
                    lianxiren.setText(contacts.getName());
                    dianhua.setText(contacts.getPhone());
                }
                break;
        }
    }
}
