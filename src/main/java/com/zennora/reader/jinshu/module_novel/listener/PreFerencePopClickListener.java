package com.zennora.reader.jinshu.module_novel.listener;

public interface PreFerencePopClickListener {
    /**
     * str holds the comma-joined topic ids and str2 the matching comma-joined names, in the same
     * order.
     */
    void onPreferenceSelected(String str, String str2);
}
