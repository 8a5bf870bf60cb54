/*
 * Hosts three fragments in one container and switches between them with three tab views. All
 * fragments are added once in onCreate and afterwards only shown or hidden, so each keeps its
 * state. The tabs and fragments arrays are matched by index. showTab updates tab selection,
 * fragment visibility and the user-visible hint that drives lazy loading, all in one pass.
 */
package com.midero.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.fragment.Fragment1;
import com.midero.fragment.Fragment2;
import com.midero.fragment.Fragment3;

/**
 * 主界面：首页 / 发现 / 我的
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private final Fragment[] fragments = {new Fragment1(), new Fragment2(), new Fragment3()};

    /**
     * Same order as fragments: tabs[i] selects fragments[i].
     */
    private final int[] tabs = {R.id.main_tab1, R.id.main_tab2, R.id.main_tab3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getInstance().addActivity(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.main_container, fragments[i]);
            findViewById(tabs[i]).setOnClickListener(this);
        }
        transaction.commit();
        // Without this call all three added fragments would be visible at once.
        showTab(R.id.main_tab1);
    }

    @Override
    public void onClick(View view) {
        showTab(view.getId());
    }

    // 显示的页 setUserVisibleHint(true)，其余为 false
    private void showTab(int tabId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // An id that matches no tab hides every fragment.
            boolean shown = tabs[i] == tabId;
            findViewById(tabs[i]).setSelected(shown);
            fragments[i].setUserVisibleHint(shown);
            if (shown) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
