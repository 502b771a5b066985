package com.zennora.reader.jinshu.module_reader.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The download offer of a book: whether the user is VIP, the gold price, the VIP offer's title and
 * the ways to download. Handed to the download popup as a serializable extra.
 */
public class DownloadConfigBean implements Serializable {
    public int is_vip;
    public String goldString;
    public String buy_vip_title;
    public List<DownloadTypeBean> types;

    public int getIs_vip() {
        return is_vip;
    }

    public String getGoldString() {
        return goldString;
    }

    public String getBuy_vip_title() {
        return buy_vip_title;
    }

    public List<DownloadTypeBean> getTypes() {
        return types;
    }
}
