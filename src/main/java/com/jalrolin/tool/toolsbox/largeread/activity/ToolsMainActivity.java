/*
 * Hosts the app's three main tabs in a ViewPager: page 0 is ToolsMenuFragment ("home"), page 1 is
 * ToolboxFragment ("tool") and page 2 is MineFragment ("setting"). Both tapping a tab bar item and
 * swiping end in updateTabIcons, which highlights the chosen item's icon and text and greys the
 * others. It also records the outcome of a camera permission request with code 1 in shared
 * preferences.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import app.tools.ToolsMenuFragment;
import app.tools.MineFragment;
import app.tools.ToolboxFragment;

import databinding.ToolsMainBinding;

import util.StatusBarUtils;

public final class ToolsMainActivity extends AppCompatActivity {

    /**
     * Plain adapter over a fixed fragment list; positions map directly to list indexes, so the
     * list order sets the tab order.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        private List<? extends Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public static final Companion Companion = new Companion();
    private static String currentTab = "";
    private ToolsMainBinding binding;

    /**
     * Tab handlers are static and take the activity as an argument. Each jumps to its page and
     * updates the icons directly; if the page actually changes, onPageSelected then applies the
     * same icons again.
     */
    private static final void onHomeClick(ToolsMainActivity activity, View v) {
        activity.getBinding().viewPager.setCurrentItem(0);
        activity.updateTabIcons("home");
    }

    public static final void setTab(ToolsMainActivity activity, String tab) {
        activity.updateTabIcons(tab);
    }

    private final void setupViewPager() {
        // The list order must match the index checks in onPageSelected and the setCurrentItem
        // calls in the tab handlers.
        final ArrayList fragments = new ArrayList();
        fragments.add(new ToolsMenuFragment());
        fragments.add(new ToolboxFragment());
        fragments.add(new MineFragment());
        getBinding().viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        getBinding().viewPager.setCurrentItem(0);
        // The page listener is attached only after this, so the first highlight has to be set by
        // hand.
        updateTabIcons("home");
        getBinding().viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                String tab;
                // Position 0 maps to home, 1 to tool, and any other position to setting.
                if (position == 0) {
                    tab = "home";
                } else if (position != 1) {
                    tab = "setting";
                } else {
                    tab = "tool";
                }
                ToolsMainActivity.setTab(ToolsMainActivity.this, tab);
            }
        });
        getBinding().homeTab.setOnClickListener(view -> onHomeClick(ToolsMainActivity.this, view));
        getBinding().toolTab.setOnClickListener(view -> onToolClick(ToolsMainActivity.this, view));
        getBinding().settingTab.setOnClickListener(view -> onSettingClick(ToolsMainActivity.this, view));
    }

    private static final void onToolClick(ToolsMainActivity activity, View v) {
        activity.getBinding().viewPager.setCurrentItem(1);
        activity.updateTabIcons("tool");
    }

    /**
     * Any string other than "home" or "tool" selects the setting look. The home and tool branches
     * store the tool text colour in color and share the tail that greys the setting item. The
     * setting branch sets all six views itself and returns early.
     */
    private final void updateTabIcons(String tab) {
        int color;
        if ("home".equals(tab)) {
            getBinding().homeIcon.setImageResource(R.mipmap.ic_home_enable);
            getBinding().homeText.setTextColor(getResources().getColor(R.color.tools_title_color));
            getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_unable);
            color = getResources().getColor(R.color.title_unable);
        } else if ("tool".equals(tab)) {
            getBinding().homeIcon.setImageResource(R.mipmap.ic_home_unable);
            getBinding().homeText.setTextColor(getResources().getColor(R.color.title_unable));
            getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_enable);
            color = getResources().getColor(R.color.tools_title_color);
        } else {
            getBinding().homeIcon.setImageResource(R.mipmap.ic_home_unable);
            getBinding().homeText.setTextColor(getResources().getColor(R.color.title_unable));
            getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_unable);
            getBinding().toolText.setTextColor(getResources().getColor(R.color.title_unable));
            getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_enable);
            getBinding().settingText.setTextColor(getResources().getColor(R.color.tools_title_color));
            return;
        }
        getBinding().toolText.setTextColor(color);
        getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_unable);
        getBinding().settingText.setTextColor(getResources().getColor(R.color.title_unable));
    }

    private static final void onSettingClick(ToolsMainActivity activity, View v) {
        activity.getBinding().viewPager.setCurrentItem(2);
        activity.updateTabIcons("setting");
    }

    /**
     * Null until onCreate inflates the layout, so tab handlers must not run before that.
     */
    public final ToolsMainBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding has to exist before setupViewPager, which reads it throughout.
        this.binding = ToolsMainBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        StatusBarUtils.setTransparentStatusBar(this);
        setupViewPager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            String message;
            // Reads the live camera permission state instead of grantResults. A denial stores
            // CAMERA false and CAMERA_DENIED true; a grant stores CAMERA true and leaves
            // CAMERA_DENIED as it was.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                SPUtil.getInstance(this).getPref().putBoolean("CAMERA", false);
                SPUtil.getInstance(this).getPref().putBoolean("CAMERA_DENIED", true);
                message = "拒绝相机权限";
            } else {
                SPUtil.getInstance(this).getPref().putBoolean("CAMERA", true);
                message = "同意相机权限";
            }
            Log.d("MagnifierFragment>>", message);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
