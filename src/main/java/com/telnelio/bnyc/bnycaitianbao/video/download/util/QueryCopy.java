/*
 * Wraps a root view so that callers can chain updates onto one child view at a time. id() looks up
 * a child inside the root and stores it as the current target, and each setter then acts on that
 * target and returns the same wrapper. The target starts as null, so id() has to come first.
 * Setters do nothing when there is no target, and image() and text() act only when the target is
 * of the matching widget type.
 */
package com.telnelio.bnyc.bnycaitianbao.video.download.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class QueryCopy {

    /**
     * Current target. It is null until id() runs, and null again whenever the last lookup found
     * nothing.
     */
    private View view;
    private final View contentView;

    private QueryCopy(View contentView) {
        this.contentView = contentView;
    }

    public View contentView() {
        return contentView;
    }

    /**
     * Each call makes a new wrapper with no target selected.
     */
    public static QueryCopy with(View view) {
        return new QueryCopy(view);
    }

    /**
     * The lookup searches contentView and its descendants. A missing id leaves view null, so the
     * chained setters after it become no-ops.
     */
    public QueryCopy id(int id) {
        view = contentView.findViewById(id);
        return this;
    }

    public View view() {
        return view;
    }

    public QueryCopy image(int resId) {
        // instanceof is false for null, so a null target is skipped here without a separate check.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public QueryCopy visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public QueryCopy gone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public QueryCopy invisible() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public QueryCopy clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public QueryCopy text(CharSequence text) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
    public QueryCopy visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }
    public QueryCopy enable(boolean enable) {
        if (view != null) {
            view.setEnabled(enable);
        }
        return this;
    }
}
