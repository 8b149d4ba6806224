/*
 * Pager adapter that serves a fixed list of page views to a ViewPager and uses each view itself as
 * the page key. Pages are added to and removed from the pager on demand. When the last page is
 * built, its start button is wired to a GuidanceButtonClickListener, which navigates away from the
 * activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.List;

/**
 * 用于装载滑动视图中页面的适配器类。
 */
public final class GuidancePagerAdapter extends PagerAdapter {

    /**
     * Package-visible so that GuidanceButtonClickListener can start and finish this activity.
     */
    Activity activity;

    /**
     * 存放页面视图的集合。
     */
    private List views;

    /**
     * 适配器构造方法。
     * 
     * @param views
     *            适配器所需的视图集合。
     * @param activity
     *            初始化所属的activity。
     */
    public GuidancePagerAdapter(final List<View> views, final Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null list yields zero pages instead of throwing.
        return (this.views != null) ? this.views.size() : 0;
    }

    /**
     * 当前的页面是否是originalObject。
     * 
     * @param container
     *            当前的页面。
     * @param originalObject
     *            需要判断的原始页面。
     */
    @Override
    public final boolean isViewFromObject(View container, Object originalObject) {
        // An identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return (container == originalObject);
    }

    /**
     * 从容器中移除指定位置的页面。
     * 
     * @param container
     *            "页面"的容器。
     * @param position
     *            需要消除页面的位置。
     */
    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.views.get(position));
    }

    /**
     * 初始化某"页面"时触发。
     * 
     * @param container
     *            容器本身,即 "页面"的 容器。
     * @param position
     *            初始化时传给容器的索引值。
     */
    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.views.get(position), 0);

        // Example: with 3 views only position 2 gets the listener, and the button is looked up
        // inside the container after that page has been added.
        if (position == (this.views.size() - 1)) {
            Button startButton = (Button) container.findViewById(R.id.quidance_button);
            startButton.setOnClickListener(new GuidanceButtonClickListener(this));
        }

        return this.views.get(position);
    }

}
