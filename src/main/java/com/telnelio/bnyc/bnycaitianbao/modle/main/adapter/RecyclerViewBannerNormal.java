/*
 * Builds a banner on RecyclerViewBannerBase using a LinearLayoutManager in the requested
 * orientation and a NormalRecyclerAdapter for the images. It overrides the two scroll callbacks to
 * keep the base class's currentIndex and indicator in step with what the user sees. bannerSize,
 * mLayoutManager, currentIndex and refreshIndicator come from the base class.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.banner.RecyclerViewBannerBase;

import java.util.List;

// LinearLayoutManager版的RecyclerViewBanner
public class RecyclerViewBannerNormal extends RecyclerViewBannerBase<LinearLayoutManager, NormalRecyclerAdapter> {

    /**
     * Each shorter constructor passes null or 0 for the missing arguments and ends in the
     * three-argument one.
     */
    public RecyclerViewBannerNormal(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so items are laid out in adapter order.
        return new LinearLayoutManager(context, orientation, false);
    }

    @Override
    protected NormalRecyclerAdapter getAdapter(Context context, List<Object> list, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        return new NormalRecyclerAdapter(context, list, onBannerItemClickListener);
    }

    // 根据第一个可见条目的位置更新当前索引和指示器
    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With fewer than two items there is nothing to page between, so the index is not tracked.
        if (bannerSize < 2) {
            return;
        }
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = mLayoutManager.findViewByPosition(firstPosition);
        // The banner's own width is used as the item width, which relies on each item filling the
        // whole banner.
        float itemWidth = getWidth();// 获取Recycler的宽度
        if (itemWidth != 0 && firstVisibleChildView != null) {
            // 计算第一个子条目right占整个WIDTH的百分比,从0-1
            double widfloat = firstVisibleChildView.getRight() / itemWidth;
            // 如果比例大于0.8,认为是当前页
            if (widfloat > 0.8) {
                // Take a width of 1000. If the first child's right edge is at 900 the ratio is
                // 0.9, so that child is the current page. At 150 the ratio is 0.15, so the next
                // child becomes current. Ratios from 0.2 to 0.8 leave the index unchanged.
                if (currentIndex != firstPosition) {
                    currentIndex = firstPosition;
                    refreshIndicator();
                }
            } else if (widfloat < 0.2) {
                // 如果比例小于0.2,认为是下一页
                if (currentIndex != ++firstPosition) {
                    // firstPosition was incremented inside the condition above, so it now holds
                    // the next item's position.
                    currentIndex = firstPosition;
                    refreshIndicator();
                }
            }
        }
    }

    // 滚动状态变化时同步当前索引
    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 获取第一个可见条目
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        // 获取最后一个可见条目
        int lastPosition = mLayoutManager.findLastVisibleItemPosition();
        // 如果当前索引与第一个可见条目不同
        if (currentIndex != firstPosition) {
            // 只有一个条目完整可见时才更新
            if (firstPosition == lastPosition) {
                // Only when exactly one item is visible, meaning the scroll has settled on a
                // single page, does the index jump to that item.
                currentIndex = firstPosition;
                refreshIndicator();
            }
        }
    }
}
