package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * Answer to a voice upload or a voice book order; is_collect_done is 1 when the book was put on
 * the shelf by it.
 */
public class UpdateVoiceBean {

    private int is_collect_done;

    public int getIs_collect_done() {
        return is_collect_done;
    }
}
