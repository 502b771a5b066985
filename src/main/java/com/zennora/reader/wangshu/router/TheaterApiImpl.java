/*
 * Serves the theater API, registered with ARouter: it submits preference topics with an account
 * type derived from the login type, saves store history from JSON, and updates store shelf entries
 * through BookShelfApiUtil.
 */
package com.zennora.reader.wangshu.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.wsapi.TheaterApi;
import com.zennora.reader.wangshu.data.repository.HistoryStoreRepository;
import com.zennora.reader.wangshu.data.repository.MinePreferenceRepository;

import toast.ToastUtils;

import java.util.List;

@Route(path = "/ws/theater/moduleApiImpl")
public class TheaterApiImpl implements TheaterApi {
    @Override
    public void init(Context context) {

    }

    @Override
    public void submitPreferenceTopics(List<Integer> list) {
        // On success a toast shows and common_sex_preference_changed is posted with true; a failed
        // response returns silently with no toast or event.
        MinePreferenceRepository.getInstance().submitPreferenceTopics(getAccountType(), list, new DataResult.Result<Integer>() {
            @Override
            public void onResult(DataResult<Integer> result) {
                if (!result.getResponseStatus().isSuccess()) {
                    return;
                }
                ToastUtils.show("保存成功");
                LiveDataBus.get().with("common_sex_preference_changed").postValue(Boolean.TRUE);
            }
        });
    }

    @Override
    public void saveStoreHistoryJson(String json) {
        HistoryStoreRepository.getInstance().saveFromJson(json);
    }

    @Override
    public void updateStoreShelfItem(int id) {
        // Shelf type 4 is the type removeShelfItems routes to HistoryStoreRepository.
        BookShelfApiUtil.updateShelfItem(4, id);
    }

    /**
     * Maps login type 1 to 1 and 2 to 2; any other value, for example 0, becomes 99.
     */
    public final int getAccountType() {
        int type = UserAccountUtils.getLoginType();
        int accountType = 99;
        if (type == 1) {
            accountType = 1;
        } else if (type == 2) {
            accountType = 2;
        }

        return accountType;
    }
}
