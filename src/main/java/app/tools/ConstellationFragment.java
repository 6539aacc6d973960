/*
 * Shows a fixed list of the twelve star signs in a vertical RecyclerView under a blue title bar.
 * onCreateView inflates the view through a binding. onViewCreated then rebuilds the entry list and
 * hands it to an XingAdapter in setupList. The binding and the entry list are the only state these
 * steps share, and getBinding fails if it is used before onCreateView has run.
 */
package app.tools;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.adapter.XingAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.ConstellationBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.tools.ZodiacItem;

public final class ConstellationFragment extends BaseFragment {

    /**
     * Set by onCreateView and never cleared in this class; the other methods read it only through
     * getBinding.
     */
    private ConstellationBinding binding;
    /**
     * Lives as long as the fragment instance rather than its view; setupList passes this same list
     * object to the adapter.
     */
    private final List<ZodiacItem> constellations = new ArrayList<>();

    public static final ConstellationCompanion Companion = new ConstellationCompanion(null);

    /**
     * Holder for a factory; newInstance builds a fragment with no arguments, so nothing has to be
     * restored from a Bundle.
     */
    public static final class ConstellationCompanion {
        private ConstellationCompanion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor; the static field above
         * passes null.
         */
        public ConstellationCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final ConstellationFragment newInstance() {
            return new ConstellationFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setupList, which hands the list to the adapter as it stands at that
        // moment.
        initConstellations();
        setupList(view);
    }

    public final ConstellationBinding getBinding() {
        ConstellationBinding constellationBinding = this.binding;
        // Throws while binding is still null, that is, before onCreateView has run.
        Intrinsics.checkNotNull(constellationBinding);
        return constellationBinding;
    }

    /**
     * Fills the list with twelve entries in display order, replacing any from an earlier view of
     * this fragment. Each holds an image resource, a name and its date
     * range as display text. The ranges are shown as written and never parsed, so one that crosses
     * the year end, like December 22 to January 19, needs no special handling.
     */
    public final void initConstellations() {
        ZodiacItem muyangzuo = new ZodiacItem(R.mipmap.muyangzuo, "白羊座", "(3月21日~4月19日)");
        ZodiacItem jinniuzuo = new ZodiacItem(R.mipmap.jinniuzuo, "金牛座", "(4月20日～5月20日)");
        ZodiacItem shuangziuzuo = new ZodiacItem(R.mipmap.shuangzizuo, "双子座", "(5月21日～6月21日)");
        ZodiacItem juxiezuo = new ZodiacItem(R.mipmap.juxiezuo, "巨蟹座", "(6月22日～7月22日)");
        ZodiacItem shizizuo = new ZodiacItem(R.mipmap.shizizuo, "狮子座", "(7月23日～8月22日)");
        ZodiacItem chunvzuo = new ZodiacItem(R.mipmap.chunvzuo, "处女座", "(8月23日～9月22日)");
        ZodiacItem tianchengzuo = new ZodiacItem(R.mipmap.tianchengzuo, "天秤座", "(9月23日～10月23日)");
        ZodiacItem tianhezuo = new ZodiacItem(R.mipmap.tianhezuo, "天蝎座", "(10月24日～11月22日)");
        ZodiacItem sheshouzuo = new ZodiacItem(R.mipmap.sheshouzuo, "射手座", "(11月23日～12月21日)");
        ZodiacItem mojiezuo = new ZodiacItem(R.mipmap.mojiezuo, "摩羯座", "(12月22日～1月19日)");
        ZodiacItem shuipingzuo = new ZodiacItem(R.mipmap.shuipingzuo, "水瓶座", "(1月20日～2月18日)");
        ZodiacItem shuangyuzuo = new ZodiacItem(R.mipmap.shuangyuzuo, "双鱼座", "(2月19日～3月20日)");

        this.constellations.clear();
        this.constellations.add(muyangzuo);
        this.constellations.add(jinniuzuo);
        this.constellations.add(shuangziuzuo);
        this.constellations.add(juxiezuo);
        this.constellations.add(shizizuo);
        this.constellations.add(chunvzuo);
        this.constellations.add(tianchengzuo);
        this.constellations.add(tianhezuo);
        this.constellations.add(sheshouzuo);
        this.constellations.add(mojiezuo);
        this.constellations.add(shuipingzuo);
        this.constellations.add(shuangyuzuo);
    }

    public void setupList(View view) {
        // The back button takes no space in the title bar.
        getBinding().titleBar.backButton.setVisibility(View.GONE);
        getBinding().titleBar.titleText.setText("星座");
        // The colour is in #AARRGGBB form: full alpha, no red or green, full blue, which gives an
        // opaque blue bar.
        getBinding().titleBar.titleLayout.setBackgroundColor(Color.parseColor("#ff0000ff"));

        Context context = requireContext();
        XingAdapter xingAdapter = new XingAdapter(context);
        
        // The adapter is attached before any items are added, so the rows appear through addItems
        // rather than at construction.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(xingAdapter);
        xingAdapter.addItems(this.constellations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ConstellationBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }
}
