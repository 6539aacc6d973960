package app.refresh;

/**
 * 底部刷新视图的回调事件
 */
public interface FooterCallback extends RefreshComponent {

    /**
     * 正在拖动底部刷新
     */
    void onFooterMoving(float percent, int offset, int height, int extendHeight);

    /**
     * 底部刷新完成
     */
    void onFooterReleasing(float percent, int offset, int height, int extendHeight);
}
