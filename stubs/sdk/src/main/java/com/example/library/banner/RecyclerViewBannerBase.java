// Stand-in for the banner library's com.example.library.banner.RecyclerViewBannerBase (not served by any registry):
// the base of a RecyclerView banner. A subclass supplies the layout manager and the adapter and keeps currentIndex
// up to date as the pages scroll; the base pages with a snap helper, draws one indicator dot per banner
// (refreshIndicator marks the current one). Nothing in the app starts its auto play, so it has none; BannerLayout,
// which the app does auto-play, turns its pages.
package com.example.library.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewBannerBase<L extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter>
        extends FrameLayout {

    public interface OnBannerItemClickListener {
        /** @param position the index of the tapped banner in the list that was set */
        void onItemClick(int position);
    }

    private final RecyclerView mRecyclerView;
    protected L mLayoutManager;
    /** Number of banners in the list that was set. */
    protected int bannerSize;
    /** Adapter position of the page shown. */
    protected int currentIndex;

    private final LinearLayout mIndicatorContainer;

    public RecyclerViewBannerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = getLayoutManager(context, RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onBannerScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onBannerScrollStateChanged(recyclerView, newState);
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
    }

    /** Shows these banners (image urls or resource ids) from the first one; taps go to the listener. */
    public void setBannerData(List<Object> list, OnBannerItemClickListener listener) {
        bannerSize = list == null ? 0 : list.size();
        A adapter = getAdapter(getContext(), list, listener);
        mRecyclerView.setAdapter(adapter);
        currentIndex = 0;
        mRecyclerView.scrollToPosition(0);
        mIndicatorContainer.removeAllViews();
        if (bannerSize > 1) {
            for (int i = 0; i < bannerSize; i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.WHITE);
                View view = new View(getContext());
                view.setBackground(dot);
                LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotLp.leftMargin = dotLp.rightMargin = dp(3);
                mIndicatorContainer.addView(view, dotLp);
            }
        }
        refreshIndicator();
    }

    /** Marks the dot of the banner at currentIndex. */
    protected void refreshIndicator() {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            mIndicatorContainer.getChildAt(i).setAlpha(i == currentIndex % bannerSize ? 1f : 0.4f);
        }
    }

    protected abstract L getLayoutManager(Context context, int orientation);

    protected abstract A getAdapter(Context context, List<Object> list, OnBannerItemClickListener onBannerItemClickListener);

    protected abstract void onBannerScrolled(RecyclerView recyclerView, int dx, int dy);

    protected abstract void onBannerScrollStateChanged(RecyclerView recyclerView, int newState);

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
