package com.zennora.reader.jinshu.module_novel.listener;

public interface PreFerencePopClickListener {
    /**
     * topicIds holds the comma-joined topic ids and topicNames the matching comma-joined names, in
     * the same order.
     */
    void onPreferenceSelected(String topicIds, String topicNames);
}
