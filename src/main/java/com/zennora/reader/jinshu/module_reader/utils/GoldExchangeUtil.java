package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's gold-for-VIP-time exchange: the exchange options the server last gave, its show
 * frequency, and whether an insert ad was fetched since the gold info was last refreshed.
 * Only a user without VIP exchanges gold.
 */
public class GoldExchangeUtil {
    private static final GoldExchangeUtil INSTANCE = new GoldExchangeUtil();

    private final List<Object> usableList = new ArrayList<>();
    private Object showFrequency;
    private boolean insertAdFetched;

    public static GoldExchangeUtil getInstance() {
        return INSTANCE;
    }

    /** Whether the exchange applies to this user (no VIP). */
    public boolean isEnabled() {
        return !UserAccountUtils.isVip();
    }

    /** Whether an exchange can be made now: it applies and the server gave exchange options. */
    public boolean isExchangeEnabled() {
        return isEnabled() && !usableList.isEmpty();
    }

    public void setUsableList(List<?> list) {
        usableList.clear();
        if (list != null) {
            usableList.addAll(list);
        }
    }

    public void setShowFrequency(Object showFrequency) {
        this.showFrequency = showFrequency;
    }

    /** An insert ad (which earns gold) was fetched. */
    public void onInsertAdFetched() {
        insertAdFetched = true;
    }

    /** True once after an insert ad was fetched: the gold info is to be refreshed. */
    public boolean needRefresh() {
        boolean refresh = insertAdFetched && isEnabled();
        insertAdFetched = false;
        return refresh;
    }
}
