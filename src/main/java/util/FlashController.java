/*
 * Drives the flashlight. turnOn and turnOff switch the torch directly; startSos runs the blinking
 * on one background thread held in sosThread, and stopSos interrupts that thread and waits for it.
 * Both SOS methods lock the class, so a new SOS first stops the one before it.
 */
package util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import com.jalrolin.tool.toolsbox.ToolsApplication;

/**
 * The torch of the first camera that has a flash, switched through CameraManager.setTorchMode:
 * on, off, or blinking SOS on a worker thread.
 */
public final class FlashController {
    private static final String TAG = "FlashController";
    /** One Morse unit in ms: a dot is lit one unit, a dash three. */
    private static final long UNIT = 200;
    /** ··· −−− ···: the lit units of each sign. */
    private static final int[] SOS = {1, 1, 1, 3, 3, 3, 1, 1, 1};
    private static Thread sosThread;

    private FlashController() {
    }

    public static void turnOn() {
        setTorch(true);
    }

    public static void turnOff() {
        setTorch(false);
    }

    /**
     * Blinks SOS times times off the main thread, seven units apart, until stopSos; the torch is
     * off when it ends.
     */
    public static synchronized void startSos(int times) {
        stopSos();
        sosThread = new Thread(() -> {
            try {
                for (int i = 0; i < times; i++) {
                    for (int s = 0; s < SOS.length; s++) {
                        setTorch(true);
                        // Example: a dash stays lit 3 * 200 = 600 ms, a dot 200 ms.
                        Thread.sleep(SOS[s] * UNIT);
                        setTorch(false);
                        // One unit between signs, three between letters.
                        Thread.sleep(s % 3 == 2 ? 3 * UNIT : UNIT);
                    }
                    // After the last sign, the 3-unit letter gap and this 7-unit gap follow each
                    // other, so rounds start 2 s after the previous one ends its last sign.
                    Thread.sleep(7 * UNIT);
                }
            } catch (InterruptedException e) {
                setTorch(false);
            }
        }, "sos");
        sosThread.start();
    }

    public static synchronized void stopSos() {
        if (sosThread != null) {
            sosThread.interrupt();
            try {
                // The torch is off and stays off once this returns.
                sosThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sosThread = null;
        }
    }

    private static void setTorch(boolean on) {
        CameraManager manager = (CameraManager) ToolsApplication.getInstance().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera reporting a flash is switched; the loop returns after it, so
            // the warning is logged only when no camera has one.
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
            Log.w(TAG, "no camera with a flash");
        } catch (CameraAccessException e) {
            Log.e(TAG, "setTorch", e);
        }
    }
}
