/*
 * Runs the storage permission request for an activity and reports the result through Callback.
 * requestStorage checks both permissions and calls back at once when all are granted. Otherwise it
 * adds a RequestFragment without UI, which asks, receives the result, removes itself, and calls
 * onGranted only when every permission was granted.
 */
package util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for storage permission when it is not granted and calls back with the answer. The answer
 * comes to a headless fragment, so the activity needs no onRequestPermissionsResult.
 */
public class PermissionHelper {
    /**
     * Both read and write must be granted for granted to return true.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final class Companion {
        public interface Callback {
            void onGranted();

            void onDenied();
        }

        public static void request(FragmentActivity activity, Callback callback) {
            requestStorage(activity, callback);
        }

        public static void requestStorage(FragmentActivity activity, Callback callback) {
            if (granted(activity)) {
                callback.onGranted();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            // commitNow attaches the fragment right away; requestPermissions on a fragment not yet
            // attached to its host throws.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
            // The result handler ignores the request code, since each fragment makes exactly one
            // request.
            fragment.requestPermissions(STORAGE, 1);
        }

        static boolean granted(FragmentActivity activity) {
            for (String permission : STORAGE) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    public static class RequestFragment extends Fragment {
        Companion.Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself first so it doesn't stay in the activity;
            // commitAllowingStateLoss avoids an exception when state was already saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // An empty result, as when the request is cancelled, counts as denied.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
