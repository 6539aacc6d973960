/*
 * Contract for the content view inside a refresh layout: it is scrolled, measured and laid out,
 * receives forwarded touch events, and can supply an animator update listener tied to a
 * ChainBuilder for driving its scroll.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 刷新内容
 */
public interface RefreshContent {

    void setScroll(int scroll, int duration);

    /**
     * Returns a listener that an animator drives, given the builder, the scroll value and the
     * extend and bottom heights.
     */
    ValueAnimator.AnimatorUpdateListener createAnimatorListener(ChainBuilder builder, int scroll, int extendHeight, int bottomHeight);

    int getContentHeight();

    void setMinHeight(int height);

    void attachHeader(ChainBuilder builder, View bottomExtend, View bottomHeight);

    boolean hasContent();

    void setKernel(ContentCallback callback);

    void layoutChildren(int l, int paddingTop, int paddingStart, int paddingEnd);

    View getView();

    boolean isScrolling();

    int getScrollHeight();

    void dispatchTouch(MotionEvent event);

    void measureContent(int widthMeasureSpec, int heightMeasureSpec);

    ViewGroup.LayoutParams getLayoutParams();

    View getContentView();

    void resetContent();

    void setAnimating(boolean animating);

}
