package app.refresh;

import android.view.View;

import app.refresh.constant.SpinnerStyle;
import app.refresh.listener.BaseComponent;

/**
 * 头/尾部刷新
 */
public interface RefreshComponent extends BaseComponent {

    /**
     * Kernel准备就绪
     *
     * @param kernel       RefreshKernel
     * @param height       HeaderHeight or FooterHeight
     * @param extendHeight Header or Footer Extend Height
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 正在拖动的高度
     *
     * @param percent 拖动高度百分比
     * @param offset  拖动高度
     * @param height  HeaderHeight or FooterHeight
     */
    void onMoving(float percent, int offset, int height);

    /**
     * 开始动画
     *
     * @param builder      ChainBuilder
     * @param height       HeaderHeight or FooterHeight
     * @param extendHeight Header or Footer Extend Height
     */
    void onStartAnimator(ChainBuilder builder, int height, int extendHeight);

    /**
     * 刷新或加载结束
     *
     * @param kernel  RefreshKernel
     * @param success 数据是否成功刷新或加载
     */
    int onFinish(RefreshKernel kernel, boolean success);

    /**
     * 直接设置主题颜色
     */
    void setPrimaryColors(int... colors);

    /**
     * 获取视图
     */
    View getView();

    /**
     * 获取 SpinnerStyle
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 是否支持水平拖动上下拉刷新
     */
    boolean isSupportHorizontalDrag();
}
