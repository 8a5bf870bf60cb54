/*
 * Base for lazy-loading fragments. Subclasses override setlazyLoad, which runs every time the
 * fragment is marked visible, not only the first time.
 */
package com.midero.fragment;

import android.app.Fragment;

/**
 * 懒加载：isVisible 为 true 时本页正在显示，显示时调用 setlazyLoad()
 */
public class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            setlazyLoad();
        }
    }

    protected void setlazyLoad() {
    }
}
