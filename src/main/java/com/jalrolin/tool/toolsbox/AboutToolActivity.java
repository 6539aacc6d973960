/*
 * Shows an about screen: it inflates its view binding, pads the title area by the status bar
 * height, wires the back button to close the screen and fills a version label from the installed
 * package's versionName. getVersionName is a helper that only onCreate calls, once, after the
 * layout is set.
 */
package com.jalrolin.tool.toolsbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.boxandroid.leoiron.xiaothe.R;

import databinding.AboutToolBinding;

import util.StatusBarUtils;

public class AboutToolActivity extends AppCompatActivity {
    private AboutToolBinding binding;

    /**
     * Reads versionName from the PackageManager entry for this app's own package; flags 0 asks for
     * no extra package details.
     */
    private String getVersionName(Context context) {
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = packageInfo.versionName;
        return version;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding is applied only when a positive height is reported, so a zero height leaves the
        // title area untouched.
        if (StatusBarUtils.getStatusBarHeight(this)>0){
            findViewById(R.id.include_title).setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);

        }
        StatusBarUtils.setTransparentStatusBar(this);

        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.titleText.setText("关于我们");
        // The label is the letter V followed by versionName, e.g. a versionName of 1.2 shows as
        // V1.2.
        binding.versionText.setText("V"+getVersionName(this));
    }
}
