/*
 * Adapts RatingBar's listener to a one-argument callback that receives only the new rating.
 */
package com.telnelio.bnyc.bnycaitianbao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 可点选的星级评分条；评分改变时回调 OnRatingChangeListener.onRatingChange(星数)。
 */
public class CRatingBar extends AppCompatRatingBar {

    public CRatingBar(Context context) {
        super(context);
    }

    public CRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        // Null clears the platform listener. Otherwise every change is forwarded, including ones
        // made by setRating, because fromUser is not checked.
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChange(rating);
            }
        });
    }

    public interface OnRatingChangeListener {
        /**
         * Receives the rating as a float, so half stars arrive as fractions when the step size
         * allows them.
         */
        void onRatingChange(float RatingCount);
    }
}
