/*
 * Holds the comic detail page's display values. Each value sits in its own State container that is
 * created once with a starting value and never replaced. The getters hand out those same
 * containers, so the code that writes a value and the views that read it share one object per
 * field. Nothing here computes or links the values; they are only set from outside the class.
 */
package com.zennora.reader.jinshu.module_comic.ui.fragment.detail;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_comic.data.bean.ComicDetailResponseData;

import java.util.List;

/**
 * The comic detail page's state: the comic, its rank and medal, tags, chapter status, the first
 * three chapter names, whether it is collected and which lists show.
 */
public class ComicDetailFragmentStates extends StateHolder {
    /**
     * Starts as null, as rankInfo and tags do, so nothing reads a comic until one is set.
     */
    private final State<ComicDetailResponseData.DetailBean> detailBean = new State<>(null);
    private final State<Boolean> showRank = new State<>(false);
    private final State<ComicDetailResponseData.RankInfo> rankInfo = new State<>(null);
    /**
     * Starts at 0, before any medal resource is set.
     */
    private final State<Integer> medalRes = new State<>(0);
    private final State<List<ComicDetailResponseData.TagBean>> tags = new State<>(null);
    private final State<String> chapterStatus = new State<>("");
    /**
     * All three chapter names start as an empty string, the same as chapterStatus.
     */
    private final State<String> firstChapterName = new State<>("");
    private final State<String> secondChapterName = new State<>("");
    private final State<String> thirdChapterName = new State<>("");
    /**
     * collectState, showSimilar and showRecommend start false, as showRank does.
     */
    private final State<Boolean> collectState = new State<>(false);
    private final State<Boolean> showSimilar = new State<>(false);
    private final State<Boolean> showRecommend = new State<>(false);

    /**
     * Returns the same container every time, so a caller can keep the reference and still see
     * later updates.
     */
    public State<ComicDetailResponseData.DetailBean> getDetailBean() {
        return detailBean;
    }

    public State<Boolean> getShowRank() {
        return showRank;
    }

    public State<ComicDetailResponseData.RankInfo> getRankInfo() {
        return rankInfo;
    }

    public State<Integer> getMedalRes() {
        return medalRes;
    }

    public State<List<ComicDetailResponseData.TagBean>> getTags() {
        return tags;
    }

    public State<String> getChapterStatus() {
        return chapterStatus;
    }

    public State<String> getFirstChapterName() {
        return firstChapterName;
    }

    public State<String> getSecondChapterName() {
        return secondChapterName;
    }

    public State<String> getThirdChapterName() {
        return thirdChapterName;
    }

    public State<Boolean> getCollectState() {
        return collectState;
    }

    public State<Boolean> getShowSimilar() {
        return showSimilar;
    }

    public State<Boolean> getShowRecommend() {
        return showRecommend;
    }
}
