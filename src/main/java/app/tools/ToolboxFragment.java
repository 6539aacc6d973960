/*
 * Shows a set of tool entries and routes each tap to an action. The camera opens only after a
 * stored permission check, and the flash toggles through FlashController. The remaining entries
 * start an activity or the system display settings. All listeners are attached in onCreateView
 * right after the binding is inflated, so onViewCreated has nothing left to wire. flashOn is the
 * only state the flash taps share, and it reflects only toggles made from this fragment.
 */
package app.tools;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jalrolin.tool.toolsbox.ToolCompressActivity;
import com.jalrolin.tool.toolsbox.largeread.activity.RulerActivity;
import com.jalrolin.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.jalrolin.tool.toolsbox.largeread.utils.SPUtil;

import databinding.ToolboxBinding;

import util.FlashController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

public final class ToolboxFragment extends BaseFragment {

    private ToolboxBinding binding;
    /**
     * Starts false for each new fragment instance, so the first tap always tries to turn the flash
     * on.
     */
    private boolean flashOn;

    public static final ToolboxCompanion Companion = new ToolboxCompanion(null);
    /**
     * Passed to ActivityCompat.requestPermissions with request code 1, so the result goes to the
     * hosting activity's callback rather than this fragment's.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final class ToolboxCompanion {
        private ToolboxCompanion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor; the static field above
         * passes null.
         */
        public ToolboxCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    public final ToolboxBinding getBinding() {
        ToolboxBinding toolboxBinding = this.binding;
        // Throws while binding is still null, that is, before onCreateView has run.
        Intrinsics.checkNotNull(toolboxBinding);
        return toolboxBinding;
    }

    public void setupViews(View view) {
    }

    public final String[] getCameraPermissions() {
        return this.cameraPermissions;
    }

    public final void openCamera() {
        startActivity(new Intent(getContext(), SurfaceCameraActivity.class));
    }

    private final void turnFlashOn() {
        FlashController.turnOn();
        // The flag is set only after the FlashController call returns, so an exception there
        // leaves the recorded state unchanged.
        this.flashOn = true;
    }

    private final void turnFlashOff() {
        FlashController.turnOff();
        this.flashOn = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ToolboxBinding.inflate(inflater, container, false);
        
        // Opens the camera only once permission was granted; asks for it otherwise
        getBinding().cameraItem.setOnClickListener((v) -> {
            // The denial flag is checked first, so a stored denial blocks the camera even when
            // CAMERA is also true. Both keys read false when never written, and that case leads to
            // the permission request.
            if (SPUtil.getInstance(getActivity()).getPrefs().getBoolean("CAMERA_DENIED", false)) {
                Toast.makeText(getActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
            } else if (SPUtil.getInstance(getActivity()).getPrefs().getBoolean("CAMERA", false)) {
                openCamera();
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The request is skipped when the fragment is detached and has no activity.
                    ActivityCompat.requestPermissions(activity, getCameraPermissions(), 1);
                }
            }
        });
        
        getBinding().compressItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), ToolCompressActivity.class));
        });
        
        getBinding().flashItem.setOnClickListener((v) -> {
            // Example: with flashOn false, a tap turns the flash on and sets the flag to true; the
            // next tap takes the else branch and turns it off.
            if (!flashOn) {
                turnFlashOn();
            } else {
                turnFlashOff();
            }
        });
        
        getBinding().displaySettingsItem.setOnClickListener((v) -> {
            // An implicit intent that names no class, so the system resolves its own display
            // settings screen.
            startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
        });
        
        getBinding().rulerItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), RulerActivity.class));
        });
        
        return getBinding().getRoot();
    }
}
