/*
 * Adjusts the horizontal margins and padding of the tab views inside a Material TabLayout to
 * change the width of its sliding underline. setIndicator reaches the tab container through
 * reflection on a private TabLayout field and rebuilds every tab's layout params with equal
 * weight. modifyTabIndicatorWidth takes the layout's first child as the container and edits the
 * existing margin params in place through settingMargin. Both convert their dip arguments to
 * pixels before use.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class IndicatorLineUtil {
    /**
     * 修改滑动标志下划线宽度
     */
    public static void setIndicator(TabLayout tabs, int marginLeft, int marginRight) {
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            // Reads the private field that holds the LinearLayout containing the tab views, so the
            // field name must match the TabLayout class in use.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The dip to pixel conversion uses the system display metrics and truncates, e.g. 10 dip
        // at density 1.5 gives 15 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Fresh params with width 0 and weight 1 make all tabs share the container width
            // equally, so the margins come out of each tab's share rather than widening the row;
            // any earlier params of the tab are replaced.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    /**
     * 通过修改margin方式 修改下划线长度。
     */
    public static void modifyTabIndicatorWidth(TabLayout tabLayout, int leftDip, int rightDip) {
        // Assumes the tab container is the TabLayout's first child; if it is not a ViewGroup,
        // nothing is changed and no layout is requested.
        View tabStrip = tabLayout.getChildAt(0);
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabLayout.getResources().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabLayout.getResources().getDisplayMetrics());
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                // Minimum width and horizontal padding are cleared so the margins alone decide how
                // far each tab is inset, while vertical padding is kept.
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

                    // Outer edges get leftPx and inner edges get rightPx: with leftDip 20,
                    // rightDip 10 and three tabs, the margins are 20|10, 10|10 and 10|20 dip, so
                    // neighbouring tabs sit 20 dip apart. A single tab takes this first branch.
                    if (i == 0) {
                        settingMargin(layoutParams, leftPx, rightPx);
                    } else if (i == childCount - 1) {
                        settingMargin(layoutParams, rightPx, leftPx);
                    } else {

                        settingMargin(layoutParams, rightPx, rightPx);
                    }

                }
            }
            // The margins were changed on the existing params objects without calling
            // setLayoutParams, so a layout pass is requested to apply them.
            tabLayout.requestLayout();
        }
    }

    /**
     * Uses start and end margins from API 17 on, so right-to-left layouts mirror them; older
     * versions fall back to plain left and right margins.
     */
    private static void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(startMargin);
            layoutParams.setMarginEnd(endMargin);
        } else {
            layoutParams.leftMargin = startMargin;
            layoutParams.rightMargin = endMargin;
        }


    }
}
