package app.refresh;

/**
 * 头部刷新视图的回调事件
 */
public interface HeaderCallback extends RefreshComponent {

    /**
     * 正在拖动顶部刷新
     */
    void onHeaderMoving(float percent, int offset, int height, int extendHeight);

    /**
     * 顶部刷新完成
     */
    void onHeaderReleasing (float percent, int offset, int height, int extendHeight);
}
