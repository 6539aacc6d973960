/*
 * Shows the constellation screen by placing a ConstellationFragment in the containerFr view.
 * showFragment first hides the tracked fragments and then shows or adds the requested one.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.boxandroid.leoiron.xiaothe.R;

import java.util.ArrayList;

import app.tools.ConstellationFragment;

import databinding.XingZuoBinding;

public final class XingZuoActivity extends AppCompatActivity {
    private XingZuoBinding binding;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * A fragment already in the list is shown; otherwise it is added to containerFr unless it is
     * already attached. A null argument still commits an empty transaction after the hide pass.
     */
    private final void showFragment(Fragment fragment) {
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null && this.fragments.contains(fragment)) {
            transaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            transaction.add(R.id.containerFr, fragment);
        }
        transaction.commit();
    }

    /**
     * Each tracked fragment is hidden in its own committed transaction; an empty list does
     * nothing.
     */
    private final void hideAllFragments() {
        if (this.fragments.size() > 0) {
            for (Fragment fragment : this.fragments) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }
    }

    public final XingZuoBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = XingZuoBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // A fresh ConstellationFragment is the screen's only content; on recreation the fragment
        // manager restores the one it had.
        if (savedInstanceState == null) {
            showFragment(ConstellationFragment.Companion.newInstance());
        }
    }
}
