package app.refresh;

import android.view.ViewGroup;

import app.refresh.constant.RefreshState;

/**
 * Kernel 核心
 */
public interface RefreshKernel {

    /**
     * Setters in this interface return RefreshKernel, so configuration calls can be chained.
     */
    boolean isEditMode();

    boolean isRefreshing();

    boolean isLoading();

    /**
     * 获取刷新布局
     */
    ViewGroup getLayout();

    boolean isLoadingFinished();

    /**
     * 设置下拉刷新视图的高度
     *
     * @param height 高度
     */
    RefreshKernel setHeaderHeight(int height);

    /**
     * 拖动Header/Footer
     *
     * @param offset 拖动的像素大小
     * @param xVelocity 惯性速度
     */
    boolean moveHeader(int offset, float xVelocity);

    /**
     * 是否启用下拉刷新
     */
    boolean isEnableRefresh();

    /**
     * 设置上拉加载开关
     */
    RefreshKernel setEnableLoadMore(boolean enable);

    /**
     * 设置上拉加载视图的高度
     *
     * @param height 高度
     */
    RefreshKernel setFooterHeight(int height);

    /**
     * 获取状态
     */
    RefreshState getState();

    /**
     * 是否启用了Header
     */
    boolean isHeaderEnabled();

    /**
     * Footer counterpart of isHeaderEnabled.
     */
    boolean isFooterEnabled();

    boolean isNoMoreData();

    boolean isOverScroll();
}
