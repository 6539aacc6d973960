/*
 * Shows an on-screen ruler: a horizontal scroll view reports each scroll offset to
 * RuleView.updateScale, and RuleView reports the resulting scale back through its listener, which
 * writes it into scaleText.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;

import com.jalrolin.tool.toolsbox.largeread.view.RuleView;

import base.BaseActivity;

import databinding.RulerActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RulerActivity extends BaseActivity {
    private RulerActivityBinding binding;
    /**
     * Handed to the RuleView only once in onCreate; changing it later has no effect on the view.
     */
    private float defaultScale = 20.0F;

    public final RulerActivityBinding getBinding() {
        RulerActivityBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private static final void onScrollChanged(RulerActivity activity, int l, int t, int oldl, int oldt) {
        activity.getBinding().ruleView.updateScale(l, t, oldl, oldt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RulerActivityBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The RuleView gets its scroll view and default value before the listeners are wired, so
        // the first scroll event finds it configured.
        this.getBinding().ruleView.setHorizontalScrollView(this.getBinding().scrollView);
        this.getBinding().ruleView.setDefaultScaleValue(this.defaultScale);
        this.getBinding().scrollView.setOnScrollListener((l, t, oldl, oldt) -> {
            onScrollChanged(this, l, t, oldl, oldt);
        });
        this.getBinding().ruleView.setOnScaleChangeListener(new RuleView.OnScaleChangeListener() {
            @Override
            public void onScaleChanged(float scale) {
                // stringPlus appends the float to the prefix, so a scale of 12.5 shows as
                // 当前刻度是：12.5.
                RulerActivity.this.getBinding().scaleText.setText(Intrinsics.stringPlus("当前刻度是：", scale));
            }
        });
    }
}
