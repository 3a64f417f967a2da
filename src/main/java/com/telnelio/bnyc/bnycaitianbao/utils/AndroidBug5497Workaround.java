/*
 * Attaches one global-layout listener to the activity's content view. On each layout pass it
 * compares the bottom of the visible frame with the last value it saw. When that changes, it sets
 * the content view's height to the visible height if the keyboard looks open, or back to the full
 * root height otherwise, and requests a new layout.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（内容延伸到状态栏下）时 adjustResize 不起作用（Android issue 5497）：
 * 软键盘弹出或收起时，把内容布局的高度改为窗口可见区域的高度，输入框就不会被键盘挡住。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always runs the resize.
     */
    private int usableHeightPrevious;

    /**
     * Call this after setContentView. It takes child 0 of android.R.id.content, which is null
     * before a layout is set.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as open when it hides more than a quarter of the root height.
            // Example: root 2000 px and visible bottom 1200 px give a difference of 800, which is
            // over 500, so the height becomes 1200. A bottom of 1900 gives a difference of 100, so
            // the height goes back to 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // requestLayout triggers another layout pass and so the listener again. Because
            // usableHeightPrevious is updated just below, that second pass sees no change and
            // stops.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 可见区域的高度；内容在状态栏下面，所以从屏幕顶端算到可见区域底部。
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
