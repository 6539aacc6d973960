/*
 * Lets the user pick an image, tiles a text watermark over it from live controls, and saves the
 * preview as a PNG. A successful pick decodes the first chosen file into sourceBitmap. After that,
 * each control (text input, style toggle, color dialog, three seek bars) reruns one render: empty
 * text shows the plain bitmap, otherwise text with 0–2 trailing newlines, color, rotation, alpha
 * and size go into a WatermarkText that WatermarkBuilder tiles over sourceBitmap into imageView.
 * Saving reads back whatever imageView shows on a worker thread, writes it through ImageHelper,
 * has the media scanner index it, then shows an alert.
 */
package com.jalrolin.tool.toolsbox;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.boxandroid.leoiron.xiaothe.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import util.FileUtils;
import app.util.ImageHelper;
import util.PermissionHelper;

import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;

import android.transition.AutoTransition;
import android.transition.TransitionManager;

import com.tapadoo.alerter.Alerter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds the view references plus the watermark state that every render reads; the picker result
 * and the controls write these fields, and each render reads them fresh.
 */
public class ImageWaterActivity extends AppCompatActivity {

    ViewGroup rootLayout;
    Toolbar toolbar;
    TextView pickImageView;
    ImageView imageView;
    MaterialButtonToggleGroup styleToggle;
    EditText textInput;
    MaterialButton colorButton;
    CardView colorCard;
    DiscreteSeekBar firstSeekBar;
    DiscreteSeekBar secondSeekBar;
    DiscreteSeekBar thirdSeekBar;

    /**
     * Tags the picker launch so onActivityResult can recognise its own result; the parameter of
     * the same name there shadows this field, hence the qualified
     * ImageWaterActivity.this.requestCode.
     */
    public final int requestCode = 101;
    /**
     * Created at construction but only given its MIME filter and multi-select extra in onCreate,
     * so it must not be launched before onCreate has run.
     */
    private Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Unwatermarked base image, null until a pick succeeds; every render passes this base, not the
     * current preview, to WatermarkBuilder.
     */
    private Bitmap sourceBitmap = null;
    /**
     * Last composed watermark string; if no style button is checked, none of the branches assign
     * it and the previous value is reused.
     */
    private String watermarkText = "";
    /**
     * The default watermark color is opaque white.
     */
    private int watermarkColor = Color.WHITE;
    /**
     * Most recent WatermarkText; each render replaces it with a new instance.
     */
    private WatermarkText watermarkConfig;

    /**
     * Binds views, then wires every control to the watermark render; sourceBitmap is still null
     * here until onActivityResult fills it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picture_water);

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).fitsSystemWindows(true).init();

        rootLayout = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        pickImageView = findViewById(R.id.xztp);
        colorButton = findViewById(R.id.ys);
        colorCard = findViewById(R.id.ys1);
        imageView = findViewById(R.id.img);
        styleToggle = findViewById(R.id.toggle);
        textInput = findViewById(R.id.textInputEditText);
        firstSeekBar = findViewById(R.id.seekbar1);
        secondSeekBar = findViewById(R.id.seekbar2);
        thirdSeekBar = findViewById(R.id.seekbar3);

        // toolbar
        toolbar.setTitle("");
        // The title is cleared before the toolbar becomes the action bar; the up arrow is handled
        // by the navigation listener below, which routes to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(this::goBack);
        // The picker accepts any image type and allows multi-select, but only the first returned
        // file is used.
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickImageView.setOnClickListener(this::openImagePicker);
        // Switching style reruns the render so the newline padding updates immediately.
        styleToggle.addOnButtonCheckedListener(this::updateWatermark);

        // Renders on every keystroke; the same rebuild body is repeated in the three seek bar
        // listeners, onActivityResult, updateWatermark and applyWatermarkColor, so a change to the
        // watermark recipe must be made in all seven places.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than the callback's CharSequence; with empty text the
                // plain source bitmap is shown, which also clears any earlier watermark.
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    imageView.setImageBitmap(sourceBitmap);
                } else {
                    // The toggle picks trailing padding: b1 none, b2 one newline, b3 two, so input
                    // abc with b3 checked becomes abc followed by two newlines.
                    if (styleToggle.getCheckedButtonId() == R.id.b1) {
                        watermarkText = textInput.getText().toString();
                    } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                        watermarkText = textInput.getText().toString() + "\n";
                    } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                        watermarkText = textInput.getText().toString() + "\n\n";
                    }
                    // All three bars are read fresh whichever one moved: first is text size,
                    // second is alpha, third is rotation.
                    watermarkConfig = new WatermarkText(watermarkText)
                            .setTextColor(watermarkColor)
                            .setRotation(thirdSeekBar.getProgress())
                            .setTextAlpha(secondSeekBar.getProgress())
                            .setTextSize(firstSeekBar.getProgress());
                    // Tile mode repeats the text across the image; the result replaces the
                    // ImageView content while sourceBitmap itself is not reassigned.
                    WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                            .setTileMode(true)
                            .loadWatermarkText(watermarkConfig)
                            .getWatermark()
                            .setToImageView(imageView);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        colorButton.setOnClickListener(this::showColorPicker);
        // Size bar; moving it reruns the full render using the current values of all three bars,
        // so the value argument is not needed.
        firstSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    imageView.setImageBitmap(sourceBitmap);
                } else {
                    if (styleToggle.getCheckedButtonId() == R.id.b1) {
                        watermarkText = textInput.getText().toString();
                    } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                        watermarkText = textInput.getText().toString() + "\n";
                    } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                        watermarkText = textInput.getText().toString() + "\n\n";
                    }
                    watermarkConfig = new WatermarkText(watermarkText)
                            .setTextColor(watermarkColor)
                            .setRotation(thirdSeekBar.getProgress())
                            .setTextAlpha(secondSeekBar.getProgress())
                            .setTextSize(firstSeekBar.getProgress());
                    WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                            .setTileMode(true)
                            .loadWatermarkText(watermarkConfig)
                            .getWatermark()
                            .setToImageView(imageView);
                }
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        // Alpha bar; same render as the size bar.
        secondSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    imageView.setImageBitmap(sourceBitmap);
                } else {
                    if (styleToggle.getCheckedButtonId() == R.id.b1) {
                        watermarkText = textInput.getText().toString();
                    } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                        watermarkText = textInput.getText().toString() + "\n";
                    } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                        watermarkText = textInput.getText().toString() + "\n\n";
                    }
                    watermarkConfig = new WatermarkText(watermarkText)
                            .setTextColor(watermarkColor)
                            .setRotation(thirdSeekBar.getProgress())
                            .setTextAlpha(secondSeekBar.getProgress())
                            .setTextSize(firstSeekBar.getProgress());
                    WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                            .setTileMode(true)
                            .loadWatermarkText(watermarkConfig)
                            .getWatermark()
                            .setToImageView(imageView);
                }
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        // Rotation bar; same render again.
        thirdSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    imageView.setImageBitmap(sourceBitmap);
                } else {
                    if (styleToggle.getCheckedButtonId() == R.id.b1) {
                        watermarkText = textInput.getText().toString();
                    } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                        watermarkText = textInput.getText().toString() + "\n";
                    } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                        watermarkText = textInput.getText().toString() + "\n\n";
                    }
                    watermarkConfig = new WatermarkText(watermarkText)
                            .setTextColor(watermarkColor)
                            .setRotation(thirdSeekBar.getProgress())
                            .setTextAlpha(secondSeekBar.getProgress())
                            .setTextSize(firstSeekBar.getProgress());
                    WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                            .setTileMode(true)
                            .loadWatermarkText(watermarkConfig)
                            .getWatermark()
                            .setToImageView(imageView);
                }
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    /**
     * Inflates the save entry; onOptionsItemSelected recognises it by its title text, so that
     * title must match the string compared there.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 选择图片
     *
     * @param v 忽略
     */
    private void openImagePicker(View v) {
        // Asks PermissionHelper for access first; the picker is launched only from onGranted, and
        // a denial only shows a toast.
        PermissionHelper.Companion.request(this, new PermissionHelper.Companion.Callback() {
            @Override
            public void onDenied() {
                Toast.makeText(ImageWaterActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                startActivityForResult(pickIntent, requestCode);
            }
        });
    }

    /**
     * Acts only on this activity's picker result with RESULT_OK and a non-null intent; anything
     * else leaves the screen untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (requestCode == ImageWaterActivity.this.requestCode) {
            if (resultCode == RESULT_OK) {
                List<String> filepaths = new ArrayList<>();
                if (dataIntent != null) {
                    // Multi-select results arrive as ClipData, a single pick through getData();
                    // both fill filepaths via FileUtils.getPathFromUri so the code below treats
                    // them the same.
                    if (dataIntent.getClipData() != null) {
                        // 用户选着多张图片
                        for (int i = 0; i < dataIntent.getClipData().getItemCount(); i++) {
                            ClipData.Item item = dataIntent.getClipData().getItemAt(i);
                            String filepath = FileUtils.getPathFromUri(getApplicationContext(), item.getUri());
                            filepaths.add(filepath);
                        }
                    } else {
                        // 用户选则一张图片
                        Uri uri = dataIntent.getData();
                        String filepath = FileUtils.getPathFromUri(getApplicationContext(), uri);
                        filepaths.add(filepath);
                    }
                    // 布局变化时播放过渡动画
                    TransitionManager.beginDelayedTransition(rootLayout, new AutoTransition());
                    // Inside the delayed transition, the pick button is re-anchored to the
                    // parent's bottom-end corner and relabelled, so the move animates; imageView
                    // is revealed at the same time.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pickImageView.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    pickImageView.setLayoutParams(params);
                    pickImageView.setText("重选图片");
                    imageView.setVisibility(View.VISIBLE);
                    // Only the first selected path is decoded, with 1024 by 1024 passed as the
                    // target bounds; a later pick replaces sourceBitmap.
                    sourceBitmap = FileUtils.decodeSampledBitmap(filepaths.get(0), 1024, 1024);
                    // If text was typed before an image existed, the watermark is applied straight
                    // away to the new image.
                    if (TextUtils.isEmpty(textInput.getText().toString())) {
                        imageView.setImageBitmap(sourceBitmap);
                    } else {

                        if (styleToggle.getCheckedButtonId() == R.id.b1) {
                            watermarkText = textInput.getText().toString();
                        } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                            watermarkText = textInput.getText().toString() + "\n";
                        } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                            watermarkText = textInput.getText().toString() + "\n\n";
                        }
                        watermarkConfig = new WatermarkText(watermarkText)
                                .setTextColor(watermarkColor)
                                .setRotation(thirdSeekBar.getProgress())
                                .setTextAlpha(secondSeekBar.getProgress())
                                .setTextSize(firstSeekBar.getProgress());
                        WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                                .setTileMode(true)
                                .loadWatermarkText(watermarkConfig)
                                .getWatermark()
                                .setToImageView(imageView);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The permission check only shows a toast; the save below still runs.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
        }
        // Matches the item by its visible title cast to String, so this depends on the title being
        // a String with exactly this text.
        if (((String) item.getTitle()).equals("保存图片")) {
            ImageHelper.showLoading(this);
            try {
                // Shows the loading dialog first, then saves off the UI thread; the save path
                // dismisses that dialog on its exits.
                new Thread(this::saveWatermarkedImage).start();
            } catch (Exception ignored) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggle-group listener; its arguments are ignored and the checked id is re-read from
     * styleToggle, so with no button checked watermarkText keeps its previous value.
     */
    private void updateWatermark(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (TextUtils.isEmpty(textInput.getText().toString())) {
            imageView.setImageBitmap(sourceBitmap);
        } else {
            if (styleToggle.getCheckedButtonId() == R.id.b1) {
                watermarkText = textInput.getText().toString();
            } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                watermarkText = textInput.getText().toString() + "\n";
            } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                watermarkText = textInput.getText().toString() + "\n\n";
            }
            watermarkConfig = new WatermarkText(watermarkText)
                    .setTextColor(watermarkColor)
                    .setRotation(thirdSeekBar.getProgress())
                    .setTextAlpha(secondSeekBar.getProgress())
                    .setTextSize(firstSeekBar.getProgress());
            WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                    .setTileMode(true)
                    .loadWatermarkText(watermarkConfig)
                    .getWatermark()
                    .setToImageView(imageView);
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Positive-button handler for the color dialog; the int arriving as which is the chosen color
     * itself, so it is stored, painted onto the swatch card and used for an immediate re-render.
     */
    private void applyWatermarkColor(DialogInterface dialog, int which, Integer[] allColors) {
        watermarkColor = which;
        colorCard.setCardBackgroundColor(which);
        if (TextUtils.isEmpty(textInput.getText().toString())) {
            imageView.setImageBitmap(sourceBitmap);
        } else {
            if (styleToggle.getCheckedButtonId() == R.id.b1) {
                watermarkText = textInput.getText().toString();
            } else if (styleToggle.getCheckedButtonId() == R.id.b2) {
                watermarkText = textInput.getText().toString() + "\n";
            } else if (styleToggle.getCheckedButtonId() == R.id.b3) {
                watermarkText = textInput.getText().toString() + "\n\n";
            }
            watermarkConfig = new WatermarkText(watermarkText)
                    .setTextColor(watermarkColor)
                    .setRotation(thirdSeekBar.getProgress())
                    .setTextAlpha(secondSeekBar.getProgress())
                    .setTextSize(firstSeekBar.getProgress());
            WatermarkBuilder.create(ImageWaterActivity.this, sourceBitmap)
                    .setTileMode(true)
                    .loadWatermarkText(watermarkConfig)
                    .getWatermark()
                    .setToImageView(imageView);
        }
    }

    /**
     * Live selection in the wheel does nothing, so watermarkColor and the preview change only when
     * the positive button is pressed.
     */
    private static void ignoreColorPreview(int selectedColor) {
    }

    /**
     * Cancelling keeps the previous watermarkColor.
     */
    private static void cancelColorDialog(DialogInterface dialog, int which) {
    }

    private void showColorPicker(View view) {

        // Opens at the current watermark color; the alpha slider is hidden, and the watermark's
        // transparency comes from the second seek bar instead.
        ColorPickerDialogBuilder.with(view.getContext())
                .setTitle("水印颜色")
                .initialColor(watermarkColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(ImageWaterActivity::ignoreColorPreview)
                .setPositiveButton(getString(R.string.确定), this::applyWatermarkColor)
                .setNegativeButton(getString(R.string.取消), ImageWaterActivity::cancelColorDialog)
                .showColorEdit(true)
                .showAlphaSlider(false)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .build()
                .show();
    }

    /**
     * Media-scanner completion callback: it also broadcasts a scan request for the returned uri,
     * dismisses the loading dialog and shows a success alert naming the saved path held in
     * message.
     */
    private void onImageSaved(String message, String path, Uri uri) {
        // 通知媒体库保存的图片
        Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanner.setData(uri);
        sendBroadcast(scanner);
        ImageHelper.loadingDialog.dismiss();
        Alerter.create(ImageWaterActivity.this)
                .setTitle("保存成功")
                .setText("已保存到" + message)
                .setBackgroundColorInt(getResources().getColor(R.color.success))
                .show();
    }

    /**
     * Runs on a worker thread and saves whatever imageView currently shows, which is the
     * watermarked preview or the plain image, not sourceBitmap directly.
     */
    private void saveWatermarkedImage() {
        // Nothing is shown yet because no image was picked, so only the loading dialog is closed.
        if (imageView.getDrawable() == null) {
            ImageHelper.loadingDialog.dismiss();
            return;
        }
        // The cast requires the ImageView's drawable to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bitmap == null) {
            return;
        }
        // The name uses only the time of day, so a save at 14:05:09 gives Image-14-05-09.png.
        String filename = "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png";
        // A non-null result is treated as the saved file's path; it is both scanned and shown to
        // the user.
        String message = ImageHelper.saveBitmap(this, bitmap, "/工具箱/图片水印/", filename);
        if (message != null) {
            MediaScannerConnection.scanFile(
                    ImageWaterActivity.this, new String[]{message}, null,
                    (path, uri) -> ImageWaterActivity.this.onImageSaved(message, path, uri));
        } else {
            // A null result means nothing to scan, so only the loading dialog is closed.
            ImageHelper.loadingDialog.dismiss();
        }
    }
}
