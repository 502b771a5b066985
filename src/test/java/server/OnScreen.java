package server;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a user sees: a view shown and laid out inside its window with a non-zero width and height. */
public final class OnScreen {

    private OnScreen() {
    }

    /** Fails unless the view is shown, laid out with a size, and some of it lies inside its window. */
    public static <T extends View> T check(T view) {
        if (view == null) {
            throw new AssertionError("no view");
        }
        String name = name(view);
        // A size is its layout's frame: isLaidOut() turns false for a view a pager's list detached and attached again
        // at the frame it had (the page after a swipe), which shows.
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        View root = view.getRootView();
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()
                || !seen.intersect(0, 0, root.getWidth(), root.getHeight()) || seen.isEmpty()) {
            throw new AssertionError(name + " lies outside the window: " + seen + " in " + root.getWidth() + "x" + root.getHeight());
        }
        return view;
    }

    /** The list's first row, laid out on screen; fails when the list shows none of its rows. */
    public static View firstRow(RecyclerView list) {
        check(list);
        int items = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        if (list.getChildCount() == 0) {
            throw new AssertionError(name(list) + " shows no row of its " + items + " items"
                    + (list.getLayoutManager() == null ? " (no layout manager)" : ""));
        }
        return check(list.getChildAt(0));
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
