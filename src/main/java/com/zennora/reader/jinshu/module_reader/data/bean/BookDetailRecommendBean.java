package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A book recommended on a detail page, with the recommendation ids its show and tap report.
 */
public class BookDetailRecommendBean {
    public int id;
    public String name;
    public String cover;
    public String upack_rec_id;
    public String cpack_uni_rec_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getUpack_rec_id() {
        return upack_rec_id;
    }

    public String getCpack_uni_rec_id() {
        return cpack_uni_rec_id;
    }
}
