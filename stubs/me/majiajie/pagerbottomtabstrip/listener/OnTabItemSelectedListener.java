package me.majiajie.pagerbottomtabstrip.listener;

/** Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served by Central): told when a tab is selected, or tapped again while selected. */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
