/*
 * Extends the multi-item adapter's OnMultiItemAdapterListener interface for Any items shown in CardVideoVH, adding a setter
 * for a nullable play listener.
 */
package com.zennora.reader.jinshu.module_search.view

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter

interface VideoItemAdapterListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CardVideoVH> {
    fun setAdapterPlayListener(adapterPlayListener: SearchResultTypeAdapter.AdapterPlayListener?)
}
