/*
 * Builds a PopupWindow from a layout and dims the host Activity while it is shown. Builder
 * collects the settings. create() inflates the layout, passes the view to the constructor, which
 * copies size and dimming level, and then gives it to ViewInterface so controls can be bound. The
 * two show overrides apply the dimming after the window appears, and dismiss restores full
 * opacity. Dimming happens only when the Context is an Activity.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用的PopupWindow，由 Builder 搭建：布局、宽高、背景变暗程度（窗口透明度，1 为不变暗）、
 * 点击外部是否关闭；布局加载后交给 ViewInterface.getChildView 设置其中的控件。
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;
    private final float backGroundLevel;

    /**
     * Focusable, so the popup receives touches and the back key; whether an outside touch closes
     * it comes from the builder, which defaults to true.
     */
    private CommonPopupWindow(Builder builder, View view) {
        super(view, builder.width, builder.height);
        this.context = builder.context;
        this.backGroundLevel = builder.backGroundLevel;
        setFocusable(true);
        setOutsideTouchable(builder.outsideTouchable);
        // 点击外部关闭需要一个背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after super has shown the window. For example, a level of 0.5 sets the
        // Activity window's alpha to 0.5 until dismiss.
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Always resets to 1.0 rather than to a saved earlier value.
        setWindowAlpha(1.0f);
    }

    /**
     * Changes the attributes of the whole Activity window. With an Application or other
     * non-Activity Context it does nothing, and the popup shows without dimming.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Called once from create() with the inflated root and its layout id, so one callback can tell
     * several layouts apart.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set through setView before create(). Left at 0, inflate throws
         * Resources.NotFoundException.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 弹出时 Activity 窗口的透明度，0.0~1.0，1.0 为不变暗；关闭时恢复。
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // With a null parent, the root view's layout_width and layout_height are ignored. The
            // popup size comes only from width and height, which default to WRAP_CONTENT.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(this, view);
            if (viewInterface != null) {
                // Runs after the window has been constructed but before any show call, so
                // listeners are bound before the user can see the views.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
