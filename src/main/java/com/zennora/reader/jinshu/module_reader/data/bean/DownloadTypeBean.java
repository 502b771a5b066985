package com.zennora.reader.jinshu.module_reader.data.bean;

import java.io.Serializable;

/**
 * One way to download a book: "jin_gold" (paid in gold) or "reward_video" (after an ad video),
 * with how often the user has done it already.
 */
public class DownloadTypeBean implements Serializable {
    public String type;
    public int prize_type;
    public int finished_count;

    public String getType() {
        return type;
    }

    public int getPrize_type() {
        return prize_type;
    }

    public int getFinished_count() {
        return finished_count;
    }
}
