// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
// (not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** The layout was pulled down (or autoRefresh was called); call finishRefresh when done. */
    void onRefresh(RefreshLayout refreshLayout);

    /** The layout was pulled up at the end of its content (or autoLoadMore was called); call finishLoadMore when done. */
    void onLoadMore(RefreshLayout refreshLayout);
}
