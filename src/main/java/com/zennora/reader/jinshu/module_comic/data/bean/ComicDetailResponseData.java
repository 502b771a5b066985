package com.zennora.reader.jinshu.module_comic.data.bean;

import java.util.List;

/**
 * The comic detail: the comic with its rank and tags, its chapters, similar comics and
 * recommended novels.
 */
public class ComicDetailResponseData {
    public DetailBean detail;
    public List<ChapterBean> chapter_list;
    public List<BookBean> same_comic;
    public List<BookBean> recommend_novel;

    public static class DetailBean {
        public long id;
        public String name;
        public String cover;
        public String author_name;
        public String description;
        public int chapter_count;
        /** 1 finished, else still running. */
        public int finish;
        /** 1 when the comic is on the shelf. */
        public int is_collect_book;
        /** Null when the comic is on no rank. */
        public RankInfo rank_info;
        public List<TagBean> tags;

        public boolean is_collect_book() {
            return is_collect_book == 1;
        }
    }

    /** The comic's place on the comic rank (1 the first). */
    public static class RankInfo {
        public int rank;
        public String rank_name;
    }

    public static class TagBean {
        public int id;
        public String tag_name;
    }

    public static class ChapterBean {
        public long chapter_id;
        public int seq_id;
        public String name;
    }
}
