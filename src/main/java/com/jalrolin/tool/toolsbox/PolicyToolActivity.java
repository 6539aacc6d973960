/*
 * Shows a web page under a title bar. The title always comes from "TITLE", while subclasses choose
 * the extra holding the address by overriding urlKey. A missing address leaves the WebView empty
 * rather than failing.
 */
package com.jalrolin.tool.toolsbox;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.boxandroid.leoiron.xiaothe.R;

import databinding.TitleBarBinding;

/**
 * The privacy policy or user agreement: the title from the "TITLE" extra, and a WebView loading
 * the page address given under "CONTENT" (under urlKey() in a subclass).
 */
public class PolicyToolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText(getIntent().getStringExtra("TITLE"));
        titleBar.backButton.setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(urlKey());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Read once in onCreate; an override that returns another key makes the same screen load a
     * different extra.
     */
    protected String urlKey() {
        return "CONTENT";
    }
}
