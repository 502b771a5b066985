package com.zennora.reader.jinshu.lib_common.databus;

/**
 * Flags the pages share while the app runs, beside the bus's channels.
 */
public class LiveDataBusConstant {
    public static int remenClassIndex = 0;
    public static boolean isContinuePopShowing = false;
    public static boolean isContinuePopShown = false;
    public static boolean isContinueReadPopShown = false;
    public static boolean isFloatNavigationExpanded = false;
    public static int feedReportCount = 0;
    public static int feedReportOffset = 0;
}
