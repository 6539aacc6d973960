/*
 * Shows a menu of tool entries and starts the matching activity for each tap. onCreateView
 * inflates the binding and attaches every click listener. onViewCreated afterwards calls
 * setupViews, which does nothing here. Two entries start the same camera activity and differ only
 * by the int extra under recognize_type.
 */
package app.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrolin.tool.toolsbox.ColorListActivity;
import com.jalrolin.tool.toolsbox.ImageColorActivity;
import com.jalrolin.tool.toolsbox.ImageWaterActivity;
import com.jalrolin.tool.toolsbox.camera.RecognizeCameraActivity;
import com.jalrolin.tool.toolsbox.new_.DriverQuestionActivity;

import databinding.ToolsMenuBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsMenuFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read through getBinding, which fails while it is still null.
     */
    private ToolsMenuBinding binding;

    public static final class Companion {
        private Companion() {}

        /**
         * Ignores its argument and delegates to the private constructor; the static field above
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void setupViews(View view) {
    }

    public final ToolsMenuBinding getBinding() {
        ToolsMenuBinding toolsMenuBinding = this.binding;
        Intrinsics.checkNotNull(toolsMenuBinding);
        return toolsMenuBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ToolsMenuBinding.inflate(inflater, container, false);
        
        getBinding().driverQuestionItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), DriverQuestionActivity.class));
        });
        
        getBinding().recognizeTypeFiveItem.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), RecognizeCameraActivity.class);
            // Starts the same activity as the entry below; only this value, 5 here versus 2 there,
            // tells the two apart.
            intent.putExtra("recognize_type", 5);
            startActivity(intent);
        });
        
        getBinding().recognizeTypeTwoItem.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), RecognizeCameraActivity.class);
            intent.putExtra("recognize_type", 2);
            startActivity(intent);
        });
        
        getBinding().imageWaterItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), ImageWaterActivity.class));
        });
        
        getBinding().imageColorItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), ImageColorActivity.class));
        });
        
        getBinding().colorListItem.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), ColorListActivity.class));
        });
        
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding is already set when setupViews is called.
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }
}
