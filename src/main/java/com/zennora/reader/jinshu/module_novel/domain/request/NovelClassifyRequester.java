package com.zennora.reader.jinshu.module_novel.domain.request;

import android.util.Pair;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelClassifyRepository;

import java.util.List;

/**
 * ViewModel for the classify screens. Each load method hands a repository response to one result
 * channel, posted with postValue.
 */
public class NovelClassifyRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<CategoryRespBean.DataBean>> categoryResult = new MutableResult<>();
    public final MutableResult<DataResult<NovelTagListBean>> tagListResult = new MutableResult<>();
    /**
     * Start index of the next tag-content page. refresh() resets it to 0 and each loadMore() adds
     * 10, matching the page size of 10 in requestTagContent. Example: refresh, then two loadMore
     * calls request offsets 0, 10 and 20.
     */
    public int offset = 0;
    /**
     * The Boolean is true for a refresh() response and false for a loadMore() response, so the
     * observer can replace or append the list.
     */
    public final MutableResult<Pair<Boolean, DataResult<NovelTagContentBean>>> tagContentWithFlag = new MutableResult<>();

    public Result<DataResult<NovelTagContentBean>> getMoreContentResult() {
        return moreContentResult;
    }

    public final MutableResult<DataResult<NovelTagContentBean>> contentResult = new MutableResult<>();
    public final MutableResult<DataResult<NovelTagContentBean>> moreContentResult = new MutableResult<>();

    //-------------------result-------------------



    public Result<DataResult<CategoryRespBean.DataBean>> getCategoryResult() {
        return categoryResult;
    }


    public Result<DataResult<NovelTagContentBean>> getContentResult() {
        return contentResult;
    }

    public MutableResult<Pair<Boolean, DataResult<NovelTagContentBean>>> getContentWithFlagResult() {
        return tagContentWithFlag;
    }

    public Result<DataResult<NovelTagListBean>> getTagListResult() {
        return tagListResult;
    }

    public void loadMore(int channelId, int typeId, int tagId) {
        // The offset moves forward before the request, so this call asks for the next page of 10.
        offset += 10;
        requestTagContent(channelId, typeId, tagId, false);
    }

    public void refresh(int channelId, int typeId, int tagId) {
        offset = 0;
        requestTagContent(channelId, typeId, tagId, true);
    }

    public void loadCategories() {
        NovelClassifyRepository.getInstance().fetchTagData(resp -> categoryResult.postValue(resp));
    }

    public void requestContent(int channel_id, int labelId, int type_id, int wordCountType, int categoryId, int statueId, String[] tagNames, int sort,List<String> tages) {
        // Only the first entry of tagNames is sent. A null or empty array sends "".
        String tagname = "";
        if (tagNames != null && tagNames.length > 0) {
            tagname = tagNames[0];
        }
        // Joins tages with commas and no trailing comma, e.g. ["a", "b"] gives "a,b". A null or
        // empty list gives "".
        StringBuilder sb=new StringBuilder("");
        if(tages!=null) {
            for (int i = 0; i < tages.size(); i++) {
                if (i == tages.size() - 1) {
                    sb.append(tages.get(i));
                } else {
                    sb.append(tages.get(i)).append(",");
                }
            }
        }
        NovelClassifyRepository.getInstance().fetchTagContentByOptions(channel_id, labelId, type_id, wordCountType, categoryId, statueId, tagname, sort, sb.toString(), contentResult::postValue);
    }
    /**
     * Builds the same parameters as requestContent but posts to moreContentResult, so observers
     * can tell paged results from the first page.
     */
    public void requestMoreContent(int channel_id, int labelId, int type_id, int wordCountType, int categoryId, int statueId, String[] tagNames, int sort,List<String> tages) {
        String tagname = "";
        if (tagNames != null && tagNames.length > 0) {
            tagname = tagNames[0];
        }
        StringBuilder sb=new StringBuilder("");
        if(tages!=null) {
            for (int i = 0; i < tages.size(); i++) {
                if (i == tages.size() - 1) {
                    sb.append(tages.get(i));
                } else {
                    sb.append(tages.get(i)).append(",");
                }
            }
        }
        NovelClassifyRepository.getInstance().fetchTagContentByOptions(channel_id, labelId, type_id, wordCountType, categoryId, statueId, tagname, sort, sb.toString(), moreContentResult::postValue);
    }


    /**
     * Reads offset when the call is made. isRefresh is only carried through to the posted Pair.
     */
    public final void requestTagContent(int channelId, int labelId, int tagId, boolean isRefresh) {
        NovelClassifyRepository.getInstance().fetchTagContent(channelId, labelId, tagId, offset, 10, new DataResult.Result<NovelTagContentBean>() {
            @Override
            public void onResult(DataResult<NovelTagContentBean> response) {
                tagContentWithFlag.postValue(new Pair<>(isRefresh, response));
            }
        });
    }


    public void loadTagList(int channelId, int labelId, int tagId) {
        NovelClassifyRepository.getInstance().fetchTags(channelId, labelId, tagId, tagListResult::postValue);
    }

    /**
     * Posts to the same tagListResult as loadTagList, so an observer cannot tell which call
     * produced a value.
     */
    public void loadSubTagList(int channelId, int labelId, int tagId) {
        NovelClassifyRepository.getInstance().fetchTagsPage(channelId, labelId, tagId, tagListResult::postValue);
    }
}
