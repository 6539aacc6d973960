/*
 * Builds the profile tab by inflating its layout and wiring three rows to open other screens. Two
 * of the rows start PolicyToolActivity with a title and a page address as extras, and the third
 * starts AboutToolActivity with no extras. rootView must be set before initClickListeners runs,
 * and onCreateView ensures this by inflating first.
 */
package app.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.AboutToolActivity;
import com.jalrolin.tool.toolsbox.PolicyToolActivity;

public class MineFragment extends Fragment {
    /**
     * All three are looked up from rootView in initClickListeners and used at once, so a layout
     * that lacks one of the ids fails when its listener is set.
     */
    private RelativeLayout privacyItem;
    private RelativeLayout agreementItem;
    private RelativeLayout aboutItem;
    private View rootView;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is refreshed on resume.
        super.onResume();
    }

    /**
     * Depends on rootView already holding the inflated layout, so it is called from onCreateView
     * right after inflation.
     */
    public void initClickListeners() {
        // 初始化三个可点击的 RelativeLayout
        privacyItem = rootView.findViewById(R.id.mine_3);
        agreementItem = rootView.findViewById(R.id.mine_ggmm);
        aboutItem = rootView.findViewById(R.id.mine_gywm);

        // 1. 隐私政策点击事件
        privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PolicyToolActivity.class);
                // The extras go under the keys TITLE and CONTENT; the agreement row below uses the
                // same keys with its own values.
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", "https://docs.example/app/privacy.html");
                getActivity().startActivity(intent);
            }
        });

        // 2. 用户协议点击事件
        agreementItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PolicyToolActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "https://docs.example/app/terms.html");
                getActivity().startActivity(intent);
            }
        });

        // 3. 关于我们点击事件
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two policy rows, this row passes no extras.
                Intent intent = new Intent(getActivity(), AboutToolActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds rootView to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        initClickListeners();
        return rootView;
    }
}
