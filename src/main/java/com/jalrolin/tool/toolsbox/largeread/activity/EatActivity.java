package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.boxandroid.leoiron.xiaothe.R;

import databinding.TitleBarBinding;

/**
 * Shows a page in a WebView: the title from the "TITLE" extra, the address from the extra named by
 * Companion.getKeyUrl().
 */
public final class EatActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText(getIntent().getStringExtra("TITLE"));
        titleBar.backButton.setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(Companion.getKeyUrl());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getKeyUrl() {
            return "KEY_URL";
        }
    }
}
