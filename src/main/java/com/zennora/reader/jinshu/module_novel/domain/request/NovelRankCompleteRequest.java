/*
 * Loads the rank tab configuration and the books of one rank from the NovelRankCompleteRepository
 * singleton. Each response is posted into its own MutableResult and exposed read-only through a
 * getter. The two loads do not depend on each other.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelRankCompleteRepository;

import java.util.List;

public class NovelRankCompleteRequest extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<List<RankCompleteTabBean>>> tabResult = new MutableResult<>();

    public Result<DataResult<List<RankCompleteTabBean>>> getTabResult() {
        return tabResult;
    }

    public Result<DataResult<List<RankBookDetailBean>>> getBookDetailResult() {
        return bookDetailResult;
    }

    /**
     * Holds the latest book list response. Each loadRankBooks call replaces it.
     */
    public final MutableResult<DataResult<List<RankBookDetailBean>>> bookDetailResult = new MutableResult<>();

    public void loadRankBooks(String rankTitle, int channelId, int rankId, int tagsId) {
        // Runs clearRankListCache for this channelId before every fetch. Keep this order if the two
        // calls are moved.
        NovelRankCompleteRepository.getInstance().clearRankListCache(channelId);
        NovelRankCompleteRepository.getInstance().fetchRankBookList(rankTitle, channelId, rankId, tagsId, bookDetailResult::postValue);
    }

    public void loadRankTabs() {
        // Unlike loadRankBooks, this clears no cache before fetching.
        NovelRankCompleteRepository.getInstance().fetchRankCompleteConfig(tabResult::postValue);
    }
}
