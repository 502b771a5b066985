package com.zennora.reader.jinshu.lib_common.utils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.AddShelfRewardBean;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import toast.ToastUtils;

/**
 * The add-to-shelf reward: its offer (kept under mmkv_add_shelf_reward_bean by the switcher
 * config), the reading time counted per book towards it, whether its dialog was shown for a book,
 * and the coins granted when a book is added.
 */
public class AddShelfRewardUtil {

    private static final String KEY_BEAN = "mmkv_add_shelf_reward_bean";
    private static final String KEY_READ = "mmkv_add_shelf_reward_read_";
    private static final String KEY_DIALOG = "mmkv_add_shelf_reward_dialog_";
    private static final AddShelfRewardUtil instance = new AddShelfRewardUtil();

    public static AddShelfRewardUtil getInstance() {
        return instance;
    }

    private AddShelfRewardBean bean() {
        try {
            return new Gson().fromJson(MMKVUtils.getInstance().getString(KEY_BEAN), AddShelfRewardBean.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public int getRemainDays() {
        AddShelfRewardBean bean = bean();
        return bean == null ? 0 : bean.remain_days;
    }

    public long getRewardCoin() {
        AddShelfRewardBean bean = bean();
        return bean == null ? 0L : bean.reward_coin;
    }

    public long getReadDuration(int bookId) {
        return MMKVUtils.getInstance().getLong(KEY_READ + bookId);
    }

    public void saveReadDuration(int bookId, long duration) {
        MMKVUtils.getInstance().putLong(KEY_READ + bookId, duration);
    }

    public boolean isDialogShown(int bookId) {
        return MMKVUtils.getInstance().getBoolean(KEY_DIALOG + bookId, false);
    }

    /**
     * Tells the user about coins the add earned; an add without coins says nothing.
     */
    public void handleAddShelfReward(CollectionBean bean, boolean isUserClick, int type, String source) {
        if (bean == null || bean.getCurrent_attained_gold_num() <= 0) {
            return;
        }
        LogUtils.d("AddShelfReward", "type " + type + " source " + source + " gold " + bean.getCurrent_attained_gold_num());
        if (isUserClick) {
            ToastUtils.show("加入书架奖励 +" + bean.getCurrent_attained_gold_num() + " 金币");
        }
    }
}
