/*
 * Declares the calls other modules make on the novel module through an ARouter provider: binding
 * and loading rank lists, tracking rank tabs and fragment positions, and adding books to the
 * shelf.
 */
package com.zennora.reader.jinshu.lib_common.router.novelapi;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;

/**
 * What the novel module offers the others (provided at "/novel/moduleApiImpl").
 */
public interface NovelApi extends IProvider {

    void bindRankItem(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder);

    void setRankTabPosition(int position, int subTabId);

    void loadRankList(String source, int tabId, int itemId, int pageNum, NovelApiUtil.RefreshCallback refreshCallback);

    String getRankFragmentTag();

    int getFragmentPosition(BaseFragment baseFragment);

    /**
     * The outcome comes back in result, whose ResponseStatus holds success or the failure's
     * message.
     */
    void addToBookShelf(int bookId, DataResult.Result<Boolean> result);
}
