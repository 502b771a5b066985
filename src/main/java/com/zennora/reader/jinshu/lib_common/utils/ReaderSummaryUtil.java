/*
 * Stores reader excerpts in MMKV in two layers: one key holds a JSON array of summary IDs, and
 * each excerpt's bean is stored as JSON under "RM_" plus its ID. The ID is built as
 * bookId_chapterId_start_end, and loadSummaries splits it back apart to rebuild those four fields.
 * saveSummary moves a re-saved ID to the end of the list, and loadSummaries walks the list from
 * the end, so the latest saves come out first. removeSummary edits only the ID list, so an ID
 * removed there is no longer visited by loadSummaries.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读器与摘要相关工具
 */
public class ReaderSummaryUtil {
    /**
     * MMKV key of the JSON array that records which summary IDs exist and in what order they were
     * saved.
     */
    public static final String summaryListKey = "readerSummaryList";
    /**
     * Prepended to a summary ID to form the MMKV key of that summary's bean JSON.
     */
    public static final String summaryKeyPrefix = "RM_";
    /**
     * One Gson instance serves all three methods for both the ID list and the beans.
     */
    public final Gson gson = new Gson();
    public static boolean summaryFlag = false;

    /**
     * The holder class is initialised on first access, so the single instance is created lazily,
     * and the JVM's class initialisation rules ensure it is built only once.
     */
    public static ReaderSummaryUtil getInstance(){
        return UtilHolder.instance;
    }

    public static final class UtilHolder{
        public static final ReaderSummaryUtil instance = new ReaderSummaryUtil();
    }

    /**
     * 保存摘要
     * @param bookId 书籍ID
     * @param chapterId 章节ID
     * @param start 开始位置
     * @param end 结束位置
     * @param summaryBean 摘要内容
     */
    public void saveSummary(String bookId, String chapterId, int start, int end, ReaderSummaryBean summaryBean){
        String summaryListJson = MMKVUtils.getInstance().getString(summaryListKey);
        List<String> summaryList = null;
        if (!TextUtils.isEmpty(summaryListJson)){
            // A list that cannot be parsed is treated as absent, so the save below starts a new
            // list that holds only this ID.
            try {
                summaryList = gson.fromJson(summaryListJson, new TypeToken<ArrayList<String>>(){}.getType());
            } catch (Throwable ignore){
            }
        }
        // Example: book "12", chapter "5", start 3, end 40 gives "12_5_3_40". The parts must not
        // contain "_", or the split in loadSummaries will not recover them.
        String summaryId = bookId + "_" + chapterId + "_" + start + "_" + end;
        if (summaryList == null){
            summaryList = new ArrayList<>();
        } else {
            // Removing before adding moves an existing ID to the end, so the list never holds
            // duplicates and keeps the order of the latest saves.
            summaryList.remove(summaryId);
        }
        summaryList.add(summaryId);
        MMKVUtils.getInstance().setString(summaryListKey, gson.toJson(summaryList));

        // Saving again with the same four values overwrites the earlier bean under the same key.
        MMKVUtils.getInstance().setString(summaryKeyPrefix + summaryId, gson.toJson(summaryBean));
    }

    public void removeSummary(String bookId, String chapterId, int start, int end){
        String summaryListJson = MMKVUtils.getInstance().getString(summaryListKey);
        List<String> summaryList = null;
        if (!TextUtils.isEmpty(summaryListJson)){
            try {
                summaryList = gson.fromJson(summaryListJson, new TypeToken<ArrayList<String>>(){}.getType());
            } catch (Throwable ignore){
            }
        }
        String summaryId = bookId + "_" + chapterId + "_" + start + "_" + end;
        // When the list is missing, empty or unparsable, nothing is written back.
        if (CollectionUtils.isNotEmpty(summaryList)) {
            summaryList.remove(summaryId);
            MMKVUtils.getInstance().setString(summaryListKey, gson.toJson(summaryList));
        }
    }

    public List<ReaderSummaryData> loadSummaries(int limit){
        String summaryListJson = MMKVUtils.getInstance().getString(summaryListKey);
        List<String> summaryList = null;
        if (!TextUtils.isEmpty(summaryListJson)){
            try {
                summaryList = gson.fromJson(summaryListJson, new TypeToken<ArrayList<String>>(){}.getType());
            } catch (Throwable ignore){
            }
        }
        // Returns null when there is no usable ID list. Returns an empty list when IDs exist but
        // none of them resolve to a bean.
        if (CollectionUtils.isNotEmpty(summaryList)){
            List<ReaderSummaryData> summaryDataList = new ArrayList<>();
            String summaryJsonTemp;
            ReaderSummaryBean summaryBeanTemp;
            String[] summaryIdParams;
            String bookIdTemp;
            String chapterIdTemp;
            int startTemp;
            int endTemp;
            String bookCoverTemp;
            String bookNameTemp;
            String tagTemp;
            String finishTemp;
            String contentTemp;
            String authorNameTemp;
            long timeTemp;
            // Walks from the last-saved ID back to the first, so the newest entries fill the
            // result first.
            for (int i = CollectionUtils.size(summaryList) - 1; i >= 0; i--) {
                try {
                    summaryJsonTemp = MMKVUtils.getInstance().getString(summaryKeyPrefix + summaryList.get(i));
                    // IDs with no stored bean JSON are skipped.
                    if (TextUtils.isEmpty(summaryJsonTemp)){
                        continue;
                    }
                    summaryBeanTemp = gson.fromJson(summaryJsonTemp, ReaderSummaryBean.class);
                    if (summaryBeanTemp == null){
                        continue;
                    }
                    // An ID with fewer than four parts, or with non-numeric positions, throws here
                    // and is skipped by the catch below.
                    summaryIdParams = summaryList.get(i).split("_");
                    bookIdTemp = summaryIdParams[0];
                    chapterIdTemp = summaryIdParams[1];
                    startTemp = Integer.parseInt(summaryIdParams[2]);
                    endTemp = Integer.parseInt(summaryIdParams[3]);

                    bookCoverTemp = summaryBeanTemp.bookCover;
                    bookNameTemp = summaryBeanTemp.bookName;
                    tagTemp = summaryBeanTemp.tag;
                    finishTemp = summaryBeanTemp.finish;
                    contentTemp = summaryBeanTemp.content;
                    authorNameTemp = summaryBeanTemp.authorName;
                    timeTemp = summaryBeanTemp.time;
                } catch (Throwable ignore) {
                    // Any failure to read or parse one entry skips only that entry, and the rest
                    // are still loaded.
                    continue;
                }

                try {
                    summaryDataList.add(new ReaderSummaryData(
                            bookIdTemp, chapterIdTemp, startTemp, endTemp,
                            bookCoverTemp, bookNameTemp, tagTemp, finishTemp,
                            contentTemp, authorNameTemp, timeTemp));
                } catch (Throwable ignore){
                    continue;
                }
                // A limit of 0 or less means no limit. With limit 3, the loop stops once three
                // entries have been added.
                if (limit > 0 && summaryDataList.size() >= limit){
                    break;
                }
            }

            return summaryDataList;
        }
        return null;
    }

    /**
     * Persisted form of an excerpt. The short JSON names "bc", "bn", "t", "f", "c", "an" and "ti"
     * are the keys inside the stored values, so renaming them would stop beans saved earlier from
     * being read back.
     */
    public static class ReaderSummaryBean {
        @SerializedName("bc")
        public String bookCover; // 书籍封面
        @SerializedName("bn")
        public String bookName; // 书籍名
        @SerializedName("t")
        public String tag;// 标签
        @SerializedName("f")
        public String finish;// 完结状态
        @SerializedName("c")
        public String content; // 内容
        @SerializedName("an")
        public String authorName;// 作者名
        @SerializedName("ti")
        public long time; // 创建摘要的时间戳

        public ReaderSummaryBean(String bookCover, String bookName, String tag, String finish, String content, String authorName, long time) {
            this.bookCover = bookCover;
            this.bookName = bookName;
            this.tag = tag;
            this.finish = finish;
            this.content = content;
            this.authorName = authorName;
            this.time = time;
        }
    }

    /**
     * Excerpt returned by loadSummaries. Position fields come from the stored ID and the rest from
     * the bean. loadSummaries uses the constructor without summaryId, so that field stays "".
     */
    public static class ReaderSummaryData {
        public String summaryId = ""; // 摘要ID
        public String bookId; // 书籍ID
        public String chapterId; // 章节ID
        public int startPos; // 标注的段落起始位置
        public int endPos; // 标注的段落结束位置
        public String bookCover; // 书籍封面
        public String bookName; // 书籍名
        public String tag;// 标签
        public String finish;// 完结状态
        public String content; // 内容
        public String authorName;// 作者名
        public long time; // 创建摘要的时间戳

        public ReaderSummaryData(String bookId, String chapterId, int startPos, int endPos, String bookCover, String bookName, String tag, String finish, String content, String authorName, long time) {
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.startPos = startPos;
            this.endPos = endPos;
            this.bookCover = bookCover;
            this.bookName = bookName;
            this.tag = tag;
            this.finish = finish;
            this.content = content;
            this.authorName = authorName;
            this.time = time;
        }

        public ReaderSummaryData(String summaryId, String bookId, String chapterId, int startPos, int endPos, String bookCover, String bookName, String tag, String finish, String content, String authorName, long time) {
            this.summaryId = summaryId;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.startPos = startPos;
            this.endPos = endPos;
            this.bookCover = bookCover;
            this.bookName = bookName;
            this.tag = tag;
            this.finish = finish;
            this.content = content;
            this.authorName = authorName;
            this.time = time;
        }
    }
}
