/*
 * Turns the screen into a solid colour light with seven round swatches and a close button. Each
 * swatch listener calls selectType to move the highlight, then paints multi_layout with that
 * swatch's colour resource. selectType relies on selectedType, which initViews seeds with the red
 * swatch, so exactly one swatch carries the white oval at any time and all the others keep the
 * black one.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;

public class MultiLightActivity extends BaseActivity {

    private LinearLayout layoutClose;
    private ConstraintLayout multiLayout;
    private ImageView typeRed, typeYellow, typeCyan, typePurple, typeBlue, typeOrange, typeGreen;
    /**
     * The swatch currently drawn with the white oval; it is null until initViews runs.
     */
    private ImageView selectedType;

    private void initViews() {
        layoutClose = findViewById(R.id.layout_close);
        multiLayout = findViewById(R.id.multi_layout);
        typeRed = findViewById(R.id.type_red);
        typeYellow = findViewById(R.id.type_yellow);
        typeCyan = findViewById(R.id.type_cyan);
        typePurple = findViewById(R.id.type_purple);
        typeBlue = findViewById(R.id.type_blue);
        typeOrange = findViewById(R.id.type_orange);
        typeGreen = findViewById(R.id.type_green);
        layoutClose.setOnClickListener(this::onCloseClick);
        // Seeded before any listener is set so the first selectType call has a previous swatch to
        // reset; without it that call would throw a NullPointerException.
        selectedType = typeRed;
        typeRed.setOnClickListener(this::setRed);
        typeYellow.setOnClickListener(this::setYellow);
        typeCyan.setOnClickListener(this::setCyan);
        typePurple.setOnClickListener(this::setPurple);
        typeBlue.setOnClickListener(this::setBlue);
        typeOrange.setOnClickListener(this::setOrange);
        typeGreen.setOnClickListener(this::setGreen);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void setRed(View view) {
        selectType(typeRed);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
    }

    private void setYellow(View view) {
        // Tapping yellow after red, for example: red gets the black oval, yellow the white one,
        // and the background becomes color_ffff00.
        selectType(typeYellow);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_ffff00));
    }

    private void setCyan(View view) {
        selectType(typeCyan);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_00ffff));
    }

    private void setPurple(View view) {
        selectType(typePurple);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_8b00ff));
    }

    private void setBlue(View view) {
        selectType(typeBlue);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_0000ff));
    }

    private void setOrange(View view) {
        selectType(typeOrange);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_ff7f00));
    }

    private void setGreen(View view) {
        selectType(typeGreen);
        multiLayout.setBackgroundColor(getResources().getColor(R.color.color_00ff00));
    }

    /**
     * Resets the old swatch before storing and highlighting the new one; tapping the swatch
     * already selected sets black then white on the same view, so it stays highlighted.
     */
    private void selectType(ImageView type) {
        selectedType.setBackgroundResource(R.drawable.bg_oval_black);
        selectedType = type;
        selectedType.setBackgroundResource(R.drawable.bg_oval_white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        initViews();
    }
}
