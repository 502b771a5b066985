/*
 * Holds one reading-history record bound by Gson, with reading fields and separate listening
 * fields (the ting_ prefixed ones), plus local list state: a selection flag, an item type and a
 * group label. handleOrderData picks the read or listen time by book type and turns it into a day
 * label through TimeUtils. It only returns that label and stores nothing; orderData changes only
 * through setOrderData. itemType is a plain int, and nothing restricts it to the two TYPE_
 * constants.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;

public class HistoryBookReadStatusEntity {

    @SerializedName(value = "book_id")
    public int book_id;
    @SerializedName(value = "chapter_id")
    public int chapter_id;
    @SerializedName(value = "chapter_name")
    public String chapter_name;
    @SerializedName(value = "seq_id")
    public int seq_id;
    @SerializedName(value = "progress")
    public float progress;
    @SerializedName(value = "chapter_offset")
    public int chapter_offset;


    /**
     * ting_book_id, the seq id and the offset on the listening side are long, while the reading
     * side uses int for the same kinds of value.
     */
    @SerializedName(value = "ting_book_id")
    public long ting_book_id;
    @SerializedName(value = "ting_chapter_id")
    public int ting_chapter_id;
    @SerializedName(value = "ting_chapter_name")
    public String ting_chapter_name;
    @SerializedName(value = "ting_chapter_seq_id")
    public long ting_chapter_seq_id;
    @SerializedName(value = "ting_chapter_offset")
    public long ting_chapter_offset;

    @SerializedName(value = "chapter_count")
    public int chapter_count;
    /**
     * Both read times are kept as raw strings and are parsed only inside
     * TimeUtils.getDayLabelFromDateString.
     */
    @SerializedName(value = "last_read_time")
    public String last_read_time;
    @SerializedName(value = "ting_last_read_time")
    public String ting_last_read_time;
    @SerializedName(value = "percent")
    public int percent;

    //----------------------------------//

    private boolean isSelected;//是否选择
    private int itemType;//Item类型
    //根据排序分组类型进行处理的数据，通过该字段存储
    private String orderData;

    public static final int TYPE_ORDER_DATA = 1;
    public static final int TYPE_ORDER_CONTENT = 2;

    private BookDetailEntityCopy bookDetailEntityCopy;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    /**
     * Chooses which timestamp to group by. A bookType of 1 uses ting_last_read_time; 0 and any
     * other value use last_read_time. The chosen string is passed to TimeUtils.getDayLabelFromDateString.
     */
    public String handleOrderData(int bookType) {
        //0:阅读 1:听书
        String lastReadTime = last_read_time;
        if (bookType == 0) {
            lastReadTime = last_read_time;
        } else if (bookType == 1) {
            lastReadTime = ting_last_read_time;
        } else {
            lastReadTime = last_read_time;
        }
        // A null or empty time string is passed to TimeUtils unchecked, so the label for a record
        // with no listening time depends entirely on that method.
        return TimeUtils.getDayLabelFromDateString(lastReadTime);
    }

    public BookDetailEntityCopy getBookDetailEntityCopy() {
        return bookDetailEntityCopy;
    }

    public void setBookDetailEntityCopy(BookDetailEntityCopy bookDetailEntityCopy) {
        this.bookDetailEntityCopy = bookDetailEntityCopy;
    }
}
