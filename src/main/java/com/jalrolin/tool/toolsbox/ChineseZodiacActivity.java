/*
 * Lists twelve zodiac names in a vertical RecyclerView. onCreate inflates the binding, wires the
 * back button to finish, then fills zodiacNames and hands it to ZodiacListAdapter with a
 * LinearLayoutManager; what a tap on a row does is left to the adapter.
 */
package com.jalrolin.tool.toolsbox;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.ZodiacListAdapter;

import databinding.ChineseZodiacBinding;

public final class ChineseZodiacActivity extends AppCompatActivity {
    private ChineseZodiacBinding binding;
    /**
     * Filled once in onCreate; the order of the add calls below is the order handed to the
     * adapter.
     */
    private final ArrayList<String> zodiacNames = new ArrayList<>();

    private static final void onBackClicked(ChineseZodiacActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    /**
     * Throws through Intrinsics.checkNotNull if called before onCreate has assigned binding,
     * instead of returning null.
     */
    public final ChineseZodiacBinding getBinding() {
        ChineseZodiacBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChineseZodiacBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        final ChineseZodiacActivity activity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClicked(activity, view));
        getBinding().titleBar.titleText.setText("生肖");

        zodiacNames.add("子鼠");
        zodiacNames.add("丑牛");
        zodiacNames.add("寅虎");
        zodiacNames.add("卯兔");
        zodiacNames.add("辰龙");
        zodiacNames.add("巳蛇");
        zodiacNames.add("午马");
        zodiacNames.add("未羊");
        zodiacNames.add("申猴");
        zodiacNames.add("酉鸡");
        zodiacNames.add("戌狗");
        zodiacNames.add("亥猪");
        // The adapter is built only after all twelve names are added, so it receives the complete
        // list.
        ZodiacListAdapter zodiacListAdapter = new ZodiacListAdapter(this,zodiacNames);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(zodiacListAdapter);

    }
}
