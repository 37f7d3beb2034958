// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the calls the app makes on the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setRefreshFooter(BallPulseFooter footer);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    boolean autoLoadMore();
}
