/*
 * ListView whose onMeasure ignores the height its parent offers and sizes itself to all of its
 * rows, so another scrolling container handles the scrolling.
 */
package com.telnelio.bnyc.bnycaitianbao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.Nullable;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写该方法，达到使界面使用控件的实际大小，而非控件大小全屏显示
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded; AT_MOST with Integer.MAX_VALUE >> 2 (536870911,
        // since the top two bits hold the mode) lets the list add up every row height, while the
        // width spec stays as given.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
