/*
 * Shows the discover tab as four tappable rows: three open the appointment, sign-in and car-wash
 * screens, and the fourth only shows a not-yet-available toast. It follows the same
 * prepared-and-visible lazy-load pattern as the other tabs, but once the guard passes there is
 * nothing to load.
 */
package com.midero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midero.R;
import com.midero.activity.AppointmentActivity;
import com.midero.activity.SignInActivity;
import com.midero.activity.WashCarActivity;

/**
 * @Description:发现
 */
public class Fragment2 extends BaseFragment {

    private TextView headbar_title;
    private Context context;
    private RelativeLayout dis_rl1;
    private RelativeLayout dis_rl2;
    private RelativeLayout dis_rl3;
    private RelativeLayout dis_rl4;
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // The hosting activity is kept as context and used both to build each Intent and to start
        // it.
        context = getActivity();
        initView(view);
        // Set after the listeners are attached, so setlazyLoad sees a fully built view.
        isPrepared = true;
        setlazyLoad();
        return view;
    }

    private void initView(View view) {
        headbar_title = view.findViewById(R.id.headbar_title);
        dis_rl1 = view.findViewById(R.id.dis_rl1);
        dis_rl2 = view.findViewById(R.id.dis_rl2);
        dis_rl3 = view.findViewById(R.id.dis_rl3);
        dis_rl4 = view.findViewById(R.id.dis_rl4);

        headbar_title.setText(getString(R.string.discover));

        dis_rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AppointmentActivity.class);
                context.startActivity(intent);
            }
        });
        dis_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_sign = new Intent(context, SignInActivity.class);
                context.startActivity(intent_sign);
            }
        });
        dis_rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_wash = new Intent(context, WashCarActivity.class);
                context.startActivity(intent_wash);
            }
        });
        dis_rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, R.string.tobe_continue, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // The base implementation still runs first; past this guard the tab fetches nothing.
        if (!isPrepared || !isVisible) {
            return;
        }

    }
}
