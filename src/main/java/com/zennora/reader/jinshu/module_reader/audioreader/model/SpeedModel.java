package com.zennora.reader.jinshu.module_reader.audioreader.model;

import java.util.Locale;

/**
 * A reading speed choice, in quarter steps (4 is 1x).
 */
public class SpeedModel {
    private final int id;
    private final int quaterTimes;

    public SpeedModel(int id, int quaterTimes) {
        this.id = id;
        this.quaterTimes = quaterTimes;
    }

    public int getId() {
        return id;
    }

    public int getQuaterTimes() {
        return quaterTimes;
    }

    /** The speed as shown: 1.0x, 1.25x, 1.5x ... */
    public String getLabel() {
        return String.format(Locale.getDefault(), quaterTimes % 2 == 0 ? "%.1fx" : "%.2fx", quaterTimes * 0.25f);
    }
}
