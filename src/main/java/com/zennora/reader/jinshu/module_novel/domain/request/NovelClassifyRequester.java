/*
 * Fetches category, tag-list and tag-content data for the classify screens from the
 * NovelClassifyRepository singleton, and posts each callback's response into a MutableResult that
 * observers read through the getters. Tag-content paging keeps its position in the shared offset
 * field: refresh sets it to 0, loadMore adds 10, and requestTagContent reads it and asks for 10
 * items. That result is paired with the isRefresh flag so an observer can tell a first page from
 * an appended one. The option-based requests take their own offset and limit, and post first pages
 * and further pages into separate results.
 */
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

public class NovelClassifyRequester extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Filled only by loadCategories, with the response passed through as it arrives.
     */
    public final MutableResult<DataResult<CategoryRespBean.DataBean>> categoryResult = new MutableResult<>();
    public final MutableResult<DataResult<NovelTagListBean>> tagListResult = new MutableResult<>();
    /**
     * Paging position for the tag-content path only. requestContent and requestMoreContent take an
     * offset parameter that hides this field.
     */
    public int offset = 0;
    /**
     * The Boolean is true when the request came from refresh and false when it came from loadMore.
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

    public void loadMore(int channelId, int tagId, int typeId) {
        // The offset moves before the request is sent and stays moved whatever comes back. For
        // example, refresh then two loadMore calls request offsets 0, 10 and 20.
        offset += 10;
        requestTagContent(channelId, tagId, typeId, false);
    }

    public void refresh(int channelId, int tagId, int typeId) {
        // Resetting first makes the refreshed page start at item 0, whatever loadMore calls came
        // before.
        offset = 0;
        requestTagContent(channelId, tagId, typeId, true);
    }

    public void loadCategories() {
        NovelClassifyRepository.getInstance().fetchTagData(resp -> categoryResult.postValue(resp));
    }

    public void requestContent(int channelId, int cateId, int typeId, int offset, int limit, int wordCount, String[] sorts, int finish,List<String> options) {
        // Only the first entry of sorts is sent. A null or empty array sends "".
        String sort = "";
        if (sorts != null && sorts.length > 0) {
            sort = sorts[0];
        }
        // Joins options with commas and no trailing comma, e.g. ["a", "b"] gives "a,b". A null or
        // empty list gives "".
        StringBuilder sb=new StringBuilder("");
        if(options!=null) {
            for (int i = 0; i < options.size(); i++) {
                if (i == options.size() - 1) {
                    sb.append(options.get(i));
                } else {
                    sb.append(options.get(i)).append(",");
                }
            }
        }
        // Uses the offset argument, not the field, and posts into contentResult.
        NovelClassifyRepository.getInstance().fetchTagContentByOptions(channelId, cateId, typeId, offset, limit, wordCount, sort, finish, sb.toString(), contentResult::postValue);
    }
    /**
     * Builds the sort and options values the same way as requestContent, but posts into
     * moreContentResult so extra pages can be observed apart from the first page.
     */
    public void requestMoreContent(int channelId, int cateId, int typeId, int offset, int limit, int wordCount, String[] sorts, int finish,List<String> options) {
        String sort = "";
        if (sorts != null && sorts.length > 0) {
            sort = sorts[0];
        }
        StringBuilder sb=new StringBuilder("");
        if(options!=null) {
            for (int i = 0; i < options.size(); i++) {
                if (i == options.size() - 1) {
                    sb.append(options.get(i));
                } else {
                    sb.append(options.get(i)).append(",");
                }
            }
        }
        NovelClassifyRepository.getInstance().fetchTagContentByOptions(channelId, cateId, typeId, offset, limit, wordCount, sort, finish, sb.toString(), moreContentResult::postValue);
    }


    public final void requestTagContent(int channelId, int tagId, int typeId, boolean isRefresh) {
        // Reads the offset field at call time. The limit of 10 matches the step loadMore adds, so
        // pages follow each other without gaps or overlap.
        NovelClassifyRepository.getInstance().fetchTagContent(channelId, tagId, typeId, offset, 10, new DataResult.Result<NovelTagContentBean>() {
            @Override
            public void onResult(DataResult<NovelTagContentBean> response) {
                tagContentWithFlag.postValue(new Pair<>(isRefresh, response));
            }
        });
    }


    public void loadTagList(int channelId, int tagId, int typeId) {
        // Both this method and loadSubTagList post into tagListResult, so an observer cannot tell
        // which call produced a value.
        NovelClassifyRepository.getInstance().fetchTags(channelId, tagId, typeId, tagListResult::postValue);
    }

    public void loadSubTagList(int channelId, int cateId, int typeId) {
        NovelClassifyRepository.getInstance().fetchTagsPage(channelId, cateId, typeId, tagListResult::postValue);
    }
}
