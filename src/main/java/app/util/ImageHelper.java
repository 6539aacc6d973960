/*
 * Image and dialog helpers for an Activity context: a full-screen loading dialog, saving a bitmap
 * as PNG under the app root path, and launching a uCrop session. The loading dialog is kept in a
 * static field, so each showLoading call replaces the reference held by the previous call.
 * saveBitmap returns the written file's absolute path, or null on a null bitmap or any write
 * failure. startCrop returns the path where the cropped image will be written, not a finished
 * result.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.boxandroid.leoiron.xiaothe.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageHelper {
    public static AlertDialog loadingDialog;

    public static void showLoading(Context context) {
        // Hides the soft keyboard first; the catch absorbs a non-Activity context or a null
        // current focus, so the dialog still opens.
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignore) {
        }

        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View inflate = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(inflate);
        loadingDialog.show();
        // Window tweaks come after show(), and a fully transparent background leaves only the
        // inflated loading layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        // Both sides use four fifths of the screen width, dividing first: 1080 px gives 1080 / 5 =
        // 216, times 4 = 864, so the box is square.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        loadingDialog.getWindow().setAttributes(params);
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String childDir, String fileName) {
        if (bitmap == null) {
            return null;
        }
        new SimpleDateFormat("HH-mm-ss").format(new Date());
        // Creates the target directory under the root path when missing, so the stream below can
        // open the file.
        if (!FileUtil.exists(FileUtil.getRootPath().concat(childDir))) {
            FileUtil.mkdirs(FileUtil.getRootPath().concat(childDir));
        }
        File dirFile = new File(FileUtil.getRootPath().concat(childDir));
        File file = new File(dirFile, fileName);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any exception is printed and falls through to the null return after the stream is
            // closed.
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both success and failure; a close error is only
            // printed.
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        return null;
    }


    public static String startCrop(Context context, String filePath, float aspectX, float aspectY) {
        // An empty or null path shows a toast and returns an empty string instead of starting a
        // crop.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(context, "获取图片失败，请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            return "";
        }
        Uri uri = Uri.fromFile(new File(filePath));
        File filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        // The output name is fixed, so each crop overwrites the same hidden file in the public
        // Pictures directory.
        File cropFile = new File(filesDir, ".Crop.jpg");
        String cropPath = cropFile.getAbsolutePath();
        Uri avatarUri = Uri.fromFile(cropFile);
        UCrop crop = UCrop.of(uri, avatarUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(false);
        crop.withOptions(options);
        crop.withAspectRatio(aspectX, aspectY);
        // The context must be an Activity; the crop result arrives later through that Activity,
        // while the path is returned right away.
        crop.start((Activity) context);
        return cropPath;
    }
}
