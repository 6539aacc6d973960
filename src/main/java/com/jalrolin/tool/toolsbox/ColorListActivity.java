/*
 * Shows a color reference page inside a WebView under a titled bar whose back button finishes the
 * activity. ColorWebViewClient is installed before loadUrl so that the first load and any later
 * navigation go through it.
 */
package com.jalrolin.tool.toolsbox;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ColorListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListActivity extends AppCompatActivity {
    private ColorListBinding binding;

    private static final void onBackClicked(ColorListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    /**
     * Throws via Intrinsics.checkNotNull if used before onCreate assigns binding, instead of
     * returning null.
     */
    public final ColorListBinding getBinding() {
        ColorListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ColorListBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("色值大全");
        final ColorListActivity activity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClicked(activity, view));
        WebViewClient webViewClient = new ColorWebViewClient();
        getBinding().webView.setWebViewClient(webViewClient);
        getBinding().webView.loadUrl("https://colortools.example/tools/colors/index.html");
    }

    public static final class ColorWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }
}
