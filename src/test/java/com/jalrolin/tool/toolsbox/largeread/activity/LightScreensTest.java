/*
 * Exercises five light screens, using Robolectric's paused main looper as the clock. Helpers read
 * a view's solid background colour and the resource a drawable was created from. Another helper
 * advances time by 200 ms, so timed colour or mask switches fire one step at a time. Torch state
 * is read from the shadow of the fake CameraManager that CameraDevice.install returns.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.CameraDevice;

/** FlashLight, AlarmLight, ScreenLight, MultiLight and WarningLight, one test each. */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    /**
     * The cast throws ClassCastException if the background is any other kind of drawable, such as
     * a shape resource.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Tells icons and backgrounds apart by the resource id they were created from, since the
     * drawables themselves cannot be compared directly.
     */
    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Moves the main looper's clock forward 200 ms and runs every task due by then. The alarm and
     * warning tests count on one call moving their cycle exactly one step.
     */
    private static void wait200ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void flashLightSwitchFollowsEachTap() {
        // The fake camera must exist before the activity is built; torch state is then read for
        // camera "0".
        CameraManager manager = CameraDevice.install();
        Activity activity = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        ImageView flashSwitch = activity.findViewById(R.id.flash_switch);
        TextView state = activity.findViewById(R.id.flash_state);
        // The first tap turns the torch, state text and icon on, and the second tap turns all
        // three off, which shows the switch toggles rather than acting one way.
        flashSwitch.performClick();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        assertEquals("已打开", state.getText().toString());
        assertEquals(R.mipmap.ic_enlarge_flashlight_on, resId(flashSwitch.getDrawable()));
        flashSwitch.performClick();
        assertEquals(false, shadowOf(manager).getTorchMode("0"));
        assertEquals("已关闭", state.getText().toString());
        assertEquals(R.mipmap.ic_enlarge_flashlight_off, resId(flashSwitch.getDrawable()));
    }

    @Test
    public void alarmLightAlternatesRedAndBlueUntilClosed() {
        Activity activity = Robolectric.buildActivity(AlarmLightActivity.class).setup().get();
        View screen = activity.findViewById(R.id.alarm_layout);
        // The screen is red right after setup, blue after 200 ms and red again after 400 ms, so
        // the colour flips once per period.
        assertEquals(activity.getColor(R.color.color_ff0000), color(screen));
        wait200ms();
        assertEquals(activity.getColor(R.color.color_0000ff), color(screen));
        wait200ms();
        assertEquals(activity.getColor(R.color.color_ff0000), color(screen));
        // The close button ends the screen while the flashing is still running.
        activity.findViewById(R.id.layout_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenLightTogglesControlsAndBackground() {
        Activity activity = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        View screen = activity.findViewById(R.id.screen_lamp_layout);
        View icon = activity.findViewById(R.id.screen_lamp_img);
        View text = activity.findViewById(R.id.screen_lamp_tv);
        View close = activity.findViewById(R.id.layout_close);
        // The first icon tap lights the screen white and leaves only the text visible. Tapping the
        // text brings the icon and close button back. The second icon tap turns the screen black,
        // so the icon alternates between white and black.
        icon.performClick();
        assertEquals(activity.getColor(R.color.white), color(screen));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        text.performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
        icon.performClick();
        assertEquals(activity.getColor(R.color.color_000000), color(screen));
    }

    @Test
    public void multiLightSwatchRecoloursAndTakesTheRing() {
        Activity activity = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        int[] green = new int[2];
        activity.findViewById(R.id.type_green).getLocationInWindow(green);
        // The green swatch's right edge must lie within the decor view's width, meaning the swatch
        // row is not pushed off screen.
        assertTrue(green[0] + activity.findViewById(R.id.type_green).getWidth() <= activity.getWindow().getDecorView().getWidth());
        // Tapping yellow recolours the layout and gives yellow the white ring, while red, which is
        // not chosen, carries the black ring.
        activity.findViewById(R.id.type_yellow).performClick();
        assertEquals(activity.getColor(R.color.color_ffff00), color(activity.findViewById(R.id.multi_layout)));
        assertEquals(R.drawable.bg_oval_white, resId(activity.findViewById(R.id.type_yellow).getBackground()));
        assertEquals(R.drawable.bg_oval_black, resId(activity.findViewById(R.id.type_red).getBackground()));
    }

    @Test
    public void warningLightMasksAlternateEvery200msUntilDestroyed() {
        // The controller is kept so the lifecycle can be driven through to destroy later.
        ActivityController<WarningLightActivity> controller = Robolectric.buildActivity(WarningLightActivity.class).setup();
        Activity activity = controller.get();
        View top = activity.findViewById(R.id.caution_top_mask);
        View bottom = activity.findViewById(R.id.caution_bottom_mask);
        // After 200 ms the top mask shows and the bottom mask is hidden; after 400 ms they have
        // swapped.
        wait200ms();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        wait200ms();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Another 200 ms after destroy must leave the masks exactly as they were, which proves the
        // timer stopped with the activity.
        controller.pause().stop().destroy();
        wait200ms();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }
}
