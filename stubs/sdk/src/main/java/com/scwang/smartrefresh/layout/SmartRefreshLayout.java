// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (not served by any registry):
// hosts its one content child; pulling the content down past its top starts a refresh, pulling it up past its
// end starts a load-more; each calls the listener and shows a progress bar until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final int mIndicatorHeight;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private View mContent;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private OnRefreshLoadMoreListener mListener;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 not dragging

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = newIndicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = newIndicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Added first, so they are drawn beneath the content, which moves aside to show them.
        addView(mHeader);
        addView(mFooter);
    }

    private ProgressBar newIndicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        int size = mIndicatorHeight / 2;
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = (mIndicatorHeight - size) / 2;
        bar.setLayoutParams(lp);
        bar.setVisibility(GONE);
        return bar;
    }

    /** The first child other than the two progress bars is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeader && child != mFooter) {
            mContent = child;
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** The first colour is the background shown behind the content while it is pulled. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        // Only the first id is used in this stub, and it colours the whole layout's background;
        // SmartRefreshLayout instead hands the colours to its header and footer.
        if (primaryColorIds.length > 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorIds[0]));
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        // While the content is being pulled and not yet released, this stub still reports None;
        // SmartRefreshLayout reports drag states such as PullDownToRefresh and ReleaseToRefresh.
        return mState;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startState(RefreshState.Refreshing);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore) {
            return false;
        }
        startState(RefreshState.Loading);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub ends the refresh at once, hiding the progress bar and moving the content back
        // straight away; SmartRefreshLayout first keeps the header shown briefly and passes
        // through a refresh-finished state.
        if (mState == RefreshState.Refreshing) {
            endState();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            endState();
        }
        return this;
    }

    private void startState(RefreshState state) {
        mState = state;
        boolean refreshing = state == RefreshState.Refreshing;
        (refreshing ? mHeader : mFooter).setVisibility(VISIBLE);
        moveContent(refreshing ? mIndicatorHeight : -mIndicatorHeight, true);
        if (mListener != null) {
            if (refreshing) {
                mListener.onRefresh(this);
            } else {
                mListener.onLoadMore(this);
            }
        }
    }

    private void endState() {
        mState = RefreshState.None;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        moveContent(0, true);
    }

    private void moveContent(float offset, boolean animate) {
        if (mContent == null) {
            return;
        }
        mContent.animate().cancel();
        if (animate) {
            mContent.animate().translationY(offset).setDuration(200).start();
        } else {
            mContent.setTranslationY(offset);
        }
    }

    private boolean canPull(int direction) {
        if (mState != RefreshState.None || mContent == null) {
            return false;
        }
        if (direction > 0) {
            return mEnableRefresh && !mContent.canScrollVertically(-1);
        }
        return mEnableLoadMore && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && Math.abs(dy) > mTouchSlop) {
                    int direction = dy > 0 ? 1 : -1;
                    if (canPull(direction)) {
                        mDragDirection = direction;
                        mDownY = ev.getY();
                    }
                }
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && Math.abs(dy) > mTouchSlop) {
                    int direction = dy > 0 ? 1 : -1;
                    if (canPull(direction)) {
                        mDragDirection = direction;
                        mDownY = ev.getY();
                        dy = 0;
                    }
                }
                if (mDragDirection != 0) {
                    // The content follows the finger at half speed, only in the pulled direction.
                    float offset = dy / 2;
                    moveContent(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    float pulled = mContent == null ? 0 : Math.abs(mContent.getTranslationY());
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mIndicatorHeight;
                    int direction = mDragDirection;
                    mDragDirection = 0;
                    if (released) {
                        startState(direction > 0 ? RefreshState.Refreshing : RefreshState.Loading);
                    } else {
                        moveContent(0, true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
