// Stand-in for the ConvenientBanner library (not served by any registry here): only what the app calls.
// One page per item, shown one at a time, turned by a timer, with one dot per page.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * Pages are stacked children that are switched by visibility, so unlike the library's
     * ViewPager-based banner they cannot be swiped by hand.
     */
    private final FrameLayout pages;
    private final LinearLayout dots;
    private int[] indicatorIds;
    private int current;
    /**
     * This starts false, while the library's banner loops by default; unless setCanLoop(true) is
     * called, the timer stops on the last page.
     */
    private boolean canLoop;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (pages.getChildCount() == 0 || (!canLoop && current == pages.getChildCount() - 1)) {
                return;
            }
            setCurrentItem((current + 1) % pages.getChildCount());
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        dots = new LinearLayout(context);
        addView(pages);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        pages.removeAllViews();
        dots.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            pages.addView(holder.createView(getContext()));
            holder.UpdateUI(getContext(), i, datas.get(i));
            dots.addView(new ImageView(getContext()));
        }
        setCurrentItem(0);
        return this;
    }

    private void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            if (indicatorIds != null) {
                ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
            }
        }
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorIds = pageIndicatorId;
        setCurrentItem(current);
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        dots.requestLayout();
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        removeCallbacks(turning);
        postDelayed(turning, autoTurningTime);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }
}
