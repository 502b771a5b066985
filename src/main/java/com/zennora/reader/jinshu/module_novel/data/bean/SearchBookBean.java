/*
 * Holds search filter state that is set piece by piece and read back through getters. The int
 * filters start at -1, the same value getStringOptions returns when no option is set. Paging
 * starts at offset 0 with limit 10. Option strings are added and removed one at a time under a
 * lock, and getStringOptions joins them into one comma-separated string. The bean is Serializable,
 * so it can be passed whole wherever a Serializable is accepted.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBookBean implements Serializable {
    private int finish = -1;//完结状态
    private int provider = -1;//供应商
    private int author = -1;
    private int word_count = -1;
    private int vip = -1;
    private List<String> options;//标签多选
    private List<String> names;//标签名称
    private int update = -1;
    /**
     * Starts as an empty array rather than null.
     */
    private String[] sort = new String[]{};
    private String q = "";
    private int offset = 0;
    private int limit = 10;
    /**
     * The three category arrays stay null until their setters are called.
     */
    private int[] cate1;//1级分类
    private int[] cate2;//2级分类
    private int[] cate3;//3 级分类
    private int mType;

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getType() {
        return mType;
    }

    /**
     * Null or empty strings are ignored. The list is created on first use, and an option already
     * present is not added again, so adding "a" twice leaves a single "a".
     */
    public void addOption(String option) {
        if (TextUtils.isEmpty(option)) {
            return;
        }
        // The lock is the class object, so every SearchBookBean instance shares it, not just this
        // one.
        synchronized (SearchBookBean.class) {
            if (options == null) {
                setOptions(new ArrayList<>());
            }
            if (!options.contains(option)) {
                options.add(option);
            }
        }
    }

    /**
     * Empties the existing list and keeps the same list object. A list that was never created
     * stays null.
     */
    public void clearOptions() {
        synchronized (SearchBookBean.class) {
            if (options != null) {
                options.clear();
            }
        }
    }

    public int getAuthor() {
        return author;
    }

    public int[] getCate1() {
        return cate1;
    }

    public int[] getCate2() {
        return cate2;
    }

    public int[] getCate3() {
        return cate3;
    }

    public int getFinish() {
        return finish;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it do not pass through this
     * lock.
     */
    public List<String> getOptions() {
        synchronized (SearchBookBean.class) {
            return options;
        }
    }

    public int getProvider() {
        return provider;
    }

    public String getQ() {
        return q;
    }

    public String[] getSort() {
        return sort;
    }

    /**
     * Null or empty options give "-1", and a single option is returned as it is. Otherwise a comma
     * follows every element except the last, so ["3", "7", "9"] becomes "3,7,9".
     */
    public String getStringOptions() {
        if (CollectionUtils.isEmpty(options)) return "-1";
        if (options.size() == 1) return options.get(0);
        StringBuilder strings = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            strings.append(options.get(i));
            if (i != options.size() - 1) strings.append(",");
        }
        return strings.toString();
    }

    public int getUpdate() {
        return update;
    }

    public int getVip() {
        return vip;
    }

    public int getWord_count() {
        return word_count;
    }

    /**
     * Empty arguments and a never-created list are ignored. List.remove(Object) removes only the
     * first equal entry, which is enough because addOption never stores duplicates.
     */
    public void removeOption(String option) {
        if (TextUtils.isEmpty(option)) {
            return;
        }
        synchronized (SearchBookBean.class) {
            if (options == null) {
                return;
            }
            options.remove(option);
        }
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCate1(int[] cate1) {
        this.cate1 = cate1;
    }

    public void setCate2(int[] cate2) {
        this.cate2 = cate2;
    }

    public void setCate3(int[] cate3) {
        this.cate3 = cate3;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Replaces the whole list reference under the same class-wide lock, and a null is allowed
     * here. addOption later creates a new list if the stored one is null.
     */
    public void setOptions(List<String> options) {
        synchronized (SearchBookBean.class) {
            this.options = options;
        }
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setSort(String[] sort) {
        this.sort = sort;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }
}
