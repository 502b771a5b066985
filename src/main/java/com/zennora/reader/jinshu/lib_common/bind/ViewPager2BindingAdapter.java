/*
 * Static helpers that apply settings to a ViewPager2 and keep no state of their own. Several are
 * thin aliases: setIndex calls setCurrentItem, setCount calls setPageCount only when keepAll is
 * set, and setPageChangeCallback calls registerPageChangeCallback. The rest turn out-of-range
 * input into a no-op or a default before calling the pager. setTouchSlop reaches the pager's inner
 * RecyclerView by reflection to widen the distance a finger must move before a swipe starts.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * ViewPager2 settings for the layouts.
 */
public class ViewPager2BindingAdapter {

    public static void setUserInputEnabled(ViewPager2 viewPager, boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
    }

    public static void setOffscreenPageLimit(ViewPager2 viewPager, int limit) {
        // ViewPager2 accepts only a limit of 1 or more, or OFFSCREEN_PAGE_LIMIT_DEFAULT, so 0 or a
        // negative limit is mapped to the default.
        viewPager.setOffscreenPageLimit(limit > 0 ? limit : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    }

    public static void setCurrentItem(ViewPager2 viewPager, int index) {
        // A negative index is ignored, and so is the page already shown, which avoids a needless
        // jump; false means the switch is not animated.
        if (index >= 0 && index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public static void setIndex(ViewPager2 viewPager, int index) {
        setCurrentItem(viewPager, index);
    }

    /** Keeps all count pages alive once there are several. */
    public static void setPageCount(ViewPager2 viewPager, int count) {
        // With count 5 the limit becomes 4, so from any page every other page stays within reach
        // and is kept alive. A count of 1 or less is left alone, because a limit of 0 would be
        // rejected.
        if (count > 1) {
            viewPager.setOffscreenPageLimit(count - 1);
        }
    }

    public static void setCount(ViewPager2 viewPager, int count, boolean keepAll) {
        if (keepAll) {
            setPageCount(viewPager, count);
        }
    }

    public static void registerPageChangeCallback(ViewPager2 viewPager, ViewPager2.OnPageChangeCallback callback, boolean register) {
        if (callback == null) {
            return;
        }
        // Removing first means a repeated bind with register true never adds the same callback
        // twice, and register false only removes it.
        viewPager.unregisterOnPageChangeCallback(callback);
        if (register) {
            viewPager.registerOnPageChangeCallback(callback);
        }
    }

    public static void setPageChangeCallback(ViewPager2 viewPager, ViewPager2.OnPageChangeCallback callback, boolean register) {
        registerPageChangeCallback(viewPager, callback, register);
    }

    /** Scales the inner list's touch slop: a larger factor makes a swipe start later. */
    public static void setTouchSlop(ViewPager2 viewPager, int factor) {
        if (factor <= 0) {
            return;
        }
        try {
            Field recyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerField.get(viewPager);
            Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            slopField.setAccessible(true);
            // The multiplication uses the slop as it stands now, so repeated calls compound: a
            // slop of 8 px with factor 3 becomes 24, and a second call with factor 3 makes it 72.
            // If a field lookup fails, the slop stays unchanged.
            slopField.setInt(recyclerView, slopField.getInt(recyclerView) * factor);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
