/*
 * Shows the mine tab: the user's name and round avatar above rows that open car info, about,
 * feedback and user-info screens. initView reads the stored user id, and the lazy-load guard lets
 * getData post that id with a generated key once the fragment is prepared and visible. The parsed
 * reply is kept in msgBean, which both refreshes the header and supplies an extra when the user
 * row is tapped; the fragment itself handles all four row clicks through onClick.
 */
package com.midero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.midero.R;
import com.midero.activity.AboutActivity;
import com.midero.activity.CarInfoActivity;
import com.midero.activity.FeedBackActivity;
import com.midero.activity.UserInfoActivity;
import com.midero.bean.MineMsgBean;
import com.midero.config.Contact;
import com.midero.config.UrlConfig;
import com.midero.utils.CallBackUtil;
import com.midero.utils.OkhttpUtil;
import com.midero.utils.SpUtils;
import com.midero.utils.Utils;
import com.midero.view.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @Description:我的
 */
public class Fragment3 extends BaseFragment implements View.OnClickListener {
    private TextView title;
    private Context context;
    private boolean isPrepared;
    private RelativeLayout mine_rl1;
    private RelativeLayout mine_rl2;
    private RelativeLayout mine_rl3;
    private RelativeLayout mine_user_rl;
    /**
     * Read once in initView; an empty string is sent as the id when no value was stored.
     */
    private String uid;
    /**
     * Null until the first successful reply, and replaced on each later one.
     */
    private MineMsgBean msgBean;
    private ImageView mine_headimg;
    private TextView mine_name;

    private static final int IMAGE_REQUEST_CODE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        context = getActivity();
        initView(view);
        isPrepared = true;
        setlazyLoad();
        return view;
    }

    private void initView(View view) {
        title = view.findViewById(R.id.headbar_title);
        mine_headimg = view.findViewById(R.id.mine_headimg);
        mine_name = view.findViewById(R.id.mine_name);
        mine_rl1 = view.findViewById(R.id.mine_rl1);
        mine_rl2 = view.findViewById(R.id.mine_rl2);
        mine_rl3 = view.findViewById(R.id.mine_rl3);
        mine_user_rl = view.findViewById(R.id.mine_user_rl);

        // The stored value is read only here, so an id saved after this view was created is not
        // picked up until the view is rebuilt.
        uid = SpUtils.getStringData(context, Contact.USER_UID, "");

        mine_rl1.setOnClickListener(this);
        mine_rl2.setOnClickListener(this);
        mine_rl3.setOnClickListener(this);
        mine_user_rl.setOnClickListener(this);

        title.setText(getString(R.string.mine_center));
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }

    private void getData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key", Utils.createKey());
        paramsMap.put("id", uid);
        OkhttpUtil.okHttpPost(UrlConfig.MINE_MSG, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                msgBean = JSON.parseObject(response, MineMsgBean.class);
                // Name and photo are each applied only when non-empty, so a missing value leaves
                // the layout's current text or image in place.
                if (msgBean.data != null) {
                    if (!TextUtils.isEmpty(msgBean.data.name)) {
                        mine_name.setText(msgBean.data.name);
                    }
                    if (!TextUtils.isEmpty(msgBean.data.photo)) {
                        // CircleTransform is applied before the image reaches mine_headimg, giving
                        // the avatar a round shape.
                        Picasso.with(context)
                                .load(msgBean.data.photo)
                                .transform(new CircleTransform())
                                .into(mine_headimg);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, since this one listener serves all four rows.
        switch (view.getId()) {
            case R.id.mine_rl1:
                Intent intent_car = new Intent(context, CarInfoActivity.class);
                context.startActivity(intent_car);
                break;
            case R.id.mine_rl2:
                Intent intent_about = new Intent(context, AboutActivity.class);
                context.startActivity(intent_about);
                break;
            case R.id.mine_rl3:
                Intent intent_feed = new Intent(context, FeedBackActivity.class);
                context.startActivity(intent_feed);
                break;
            case R.id.mine_user_rl:
                Intent intent_user = new Intent(context, UserInfoActivity.class);
                // user info may not have been loaded yet
                if (msgBean != null && msgBean.data != null) {
                    intent_user.putExtra("phone", msgBean.data.name);
                }
                context.startActivity(intent_user);
                break;
        }
    }

}
