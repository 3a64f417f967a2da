/*
 * TextView that scrolls its single line of text as a marquee on its own; every constructor runs
 * the same init.
 */
package com.telnelio.bnyc.bnycaitianbao.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {


    public MarqueeText(Context context) {
        super(context);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Not focusable, so focus never starts the marquee; setSelected below does instead.
        setFocusable(false);
        /**无限循环次数**/
        setMarqueeRepeatLimit(-1);
        /**单行显示**/
        setSingleLine(true);
        // A marquee runs only while the view is selected or focused, so selecting it here starts
        // scrolling right after construction.
        setSelected(true);
    }
}
