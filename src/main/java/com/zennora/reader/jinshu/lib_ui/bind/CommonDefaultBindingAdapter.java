/*
 * Data-binding adapters that pass XML attribute values to lib_ui views: a login bar's text and
 * listener, a like layer's listener, and a tag pager. The pager is linked to a tab layout found by
 * its tag. That link is made once per pager and remembered in a view tag, so rebinding does not
 * add a second tab listener.
 */
package com.zennora.reader.jinshu.lib_ui.bind;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;

import java.util.List;

import com.zennora.reader.jinshu.lib_ui.listener.BottomTransLoginListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.BottomTransLoginView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;

/**
 * Binding adapters for lib_ui's login bar and like layer.
 */
public class CommonDefaultBindingAdapter {

    @BindingAdapter("loginText")
    public static void setLoginText(BottomTransLoginView view, String text) {
        view.setText(text);
    }

    @BindingAdapter("loginListener")
    public static void setLoginFragment(BottomTransLoginView view, BottomTransLoginListener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("likeAnimationListener")
    public static void likeAnimationListener(LikeAnimationLayout layout, LikeAnimationLayout.Listener listener) {
        layout.setListener(listener);
    }

    /**
     * Pages of tags: the pager follows the tab layout tagged "android_tab_layout" in the same
     * page, one page per tag, so a tab tap turns to its page.
     */
    @BindingAdapter("pagerTags")
    public static void setPagerTags(ViewPager2 pager, List<CommonTagBean> tags) {
        // A listener stored under this key marks a pager as already linked, so later bindings
        // return here at once.
        if (pager.getTag(R.id.lib_ui_pager_tab_link) != null) {
            return;
        }
        // Climbs to the topmost ancestor so the tab layout can be found anywhere in the same view
        // tree, not only among siblings.
        View top = pager;
        while (top.getParent() instanceof ViewGroup) {
            top = (View) top.getParent();
        }
        // findViewWithTag returns the first view in the tree whose tag equals this string.
        View tabs = top.findViewWithTag("android_tab_layout");
        // Before the pager is attached, the topmost view is the pager itself. The search then
        // fails and no link is stored, so a later binding can try again.
        if (!(tabs instanceof TabLayout)) {
            return;
        }
        TabLayout.OnTabSelectedListener link = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page without smooth scrolling. The page index equals the
                // tab index.
                pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        ((TabLayout) tabs).addOnTabSelectedListener(link);
        // Stored only after the listener has been added, so the guard above trips only for pagers
        // that really are linked.
        pager.setTag(R.id.lib_ui_pager_tab_link, link);
    }
}
