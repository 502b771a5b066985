package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * The battery state the page footer draws: level out of scale, and whether it is charging.
 */
public class BatteryInfo {
    public int level;
    public int scale = 100;
    public boolean charging;
}
