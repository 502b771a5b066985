package com.zennora.reader.jinshu.lib_common.constant;

/**
 * Book download: bus keys, download states, how a download was unlocked and the events of the
 * download pop.
 */
public class DownloadConstant {

    public static final String KEY_BOOK_DOWNLOAD_LIST = "key_book_download_list";
    public static final String KEY_BOOK_DOWNLOAD_STATUS = "key_book_download_status";
    public static final String KEY_ALL_AUDIO_DOWNLOAD = "key_all_audio_download";
    public static final String KEY_BOOK_AUDIO_DOWNLOAD = "key_book_audio_download";
    /** The reading screen's name for the status key: it hears the download's progress there. */
    public static final String KEY_DOWNLOAD_LIST = KEY_BOOK_DOWNLOAD_STATUS;

    public static final int STATUS_NOT_DOWNLOADED = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;

    /** Unlocked by watching an ad, by VIP, by gold (the values the download pop posts). */
    public static final int TYPE_AD = 7;
    public static final int TYPE_VIP = 8;
    public static final int TYPE_GOLD = 3;

    /** Download-pop events: show the prize ad, open VIP. */
    public static final int EVENT_PRIZE = TYPE_AD;
    public static final int EVENT_OPEN_VIP = TYPE_VIP;
}
