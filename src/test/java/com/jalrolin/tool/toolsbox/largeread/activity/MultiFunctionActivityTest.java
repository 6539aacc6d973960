/*
 * Checks the multi-function home screen in two parts. Tapping the SOS tile toggles the tile's look
 * and starts or stops a torch blink loop. A torch callback records each change as its enabled
 * value, prefixed with "main " when it ran on the test thread, so the list shows both order and
 * thread. The other tiles are checked to launch their own screens.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.CameraDevice;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class MultiFunctionActivityTest {

    /**
     * Checks the SOS tile's background resource, its icon resource and its resolved text colour;
     * textColor is a colour resource id resolved through the activity.
     */
    private void assertTile(MultiFunctionActivity activity, int background, int icon, int textColor) {
        assertEquals(background, shadowOf(activity.findViewById(R.id.sos_layout).getBackground()).getCreatedFromResId());
        assertEquals(icon, shadowOf(((ImageView) activity.findViewById(R.id.sos_img)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(textColor), ((TextView) activity.findViewById(R.id.sos_tv)).getCurrentTextColor());
    }

    @Test
    public void sosBlinksTheTorchOffTheMainThreadUntilStopped() throws InterruptedException {
        CameraManager manager = CameraDevice.install();
        Thread main = Thread.currentThread();
        // The list is synchronized because the callback can run on the blink thread while the test
        // thread reads it.
        List<String> changes = Collections.synchronizedList(new ArrayList<>());
        manager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                changes.add((Thread.currentThread() == main ? "main " : "") + enabled);
            }
        }, null);
        MultiFunctionActivity activity = Robolectric.buildActivity(MultiFunctionActivity.class).setup().get();
        View sos = activity.findViewById(R.id.sos_layout);

        sos.performClick();
        assertTile(activity, R.drawable.bg_black_10dp, R.mipmap.ic_multifunction_sos_on, R.color.color_f3f3f3);
        // The first four changes must be on, off, on, off with no "main " prefix, which places the
        // blinking off the main thread.
        Looping.idleUntil(() -> changes.size() >= 4);
        // The list is copied before subList, so the view is not taken from a list that is still
        // being written.
        assertEquals(List.of("true", "false", "true", "false"), new ArrayList<>(changes).subList(0, 4));

        // The second tap restores the default tile look; the wait ends once the last recorded
        // change is off.
        sos.performClick();
        assertTile(activity, R.drawable.bg_white_10dp, R.mipmap.ic_multifunction_sos_default, R.color.color_333333);
        Looping.idleUntil(() -> changes.get(changes.size() - 1).equals("false"));
        int count = changes.size();
        // A real one-second sleep with no new changes shows the loop has ended rather than just
        // sitting in an off phase.
        Thread.sleep(1000);
        assertEquals(count, changes.size());
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void eachTileOpensItsScreen() {
        MultiFunctionActivity activity = Robolectric.buildActivity(MultiFunctionActivity.class).setup().get();
        int[] tiles = {R.id.flash_lamp_layout, R.id.alarm_lamp_layout, R.id.screen_lamp_layout,
                R.id.illumination_layout, R.id.caution_lamp_layout};
        Class<?>[] screens = {FlashLightActivity.class, AlarmLightActivity.class, ScreenLightActivity.class,
                MultiLightActivity.class, WarningLightActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
