/*
 * Hosts the settings screen: onCreate inflates the view binding, titles the bar 设置, makes the back
 * button finish the activity, pads the title bar below the status bar and then shows a new
 * MineFragment in R.id.container. showFragment first hides every fragment in the fragments list,
 * then either shows the given fragment or adds it when it is not attached yet.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.boxandroid.leoiron.xiaothe.R;

import java.util.ArrayList;

import app.tools.MineFragment;

import databinding.MyActivityBinding;

import util.StatusBarUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MyActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates it; getBinding throws a NullPointerException through
     * checkNotNull if called earlier.
     */
    private MyActivityBinding binding;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public final MyActivityBinding getBinding() {
        MyActivityBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final void hideFragments() {
        // Each fragment is hidden in its own committed transaction; commits are queued in order,
        // so these hides run before the transaction showFragment commits next.
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }

    }

    /**
     * Every tracked fragment is handled by hideFragments first. A fragment already in the list
     * is shown. Otherwise, if it is not yet added, it is added into R.id.container. A null
     * fragment still commits an empty transaction.
     */
    private final void showFragment(Fragment fragment) {
        hideFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null && fragments.contains(fragment)) {
            transaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            transaction.add(R.id.container, fragment);
        }

        transaction.commit();
    }

    private static final void onBackClick(MyActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyActivityBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().includeTitle.titleText.setText("设置");
        this.getBinding().includeTitle.backButton.setOnClickListener((view) -> {
            onBackClick(this, view);
        });
        // setPadding replaces all four paddings, leaving only a top inset equal to the status-bar
        // height so the title sits below the transparent status bar; a height of 0 leaves the
        // padding untouched.
        if (StatusBarUtils.getStatusBarHeight(this) > 0) {
            findViewById(R.id.include_title).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }

        StatusBarUtils.setTransparentStatusBar(this);
        MineFragment mineFragment = MineFragment.newInstance();
        this.showFragment(mineFragment);
    }
}
