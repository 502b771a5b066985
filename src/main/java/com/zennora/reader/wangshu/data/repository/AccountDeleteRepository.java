/*
 * Two calls are used in order. requestDelete has the login repository text a code to the stored
 * mobile number, then deleteAccount posts that code and reports back through the DataResult
 * callback. The request runs under the key "key_account_delete" among the DataRepository's
 * disposables, with scheduling and unwrapping from RxAdapter.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account deletion: a verification code goes by SMS to the signed-in user's phone, and the
 * deletion request carries that code.
 */
public class AccountDeleteRepository extends DataRepository {

    private static final AccountDeleteRepository instance = new AccountDeleteRepository();

    public static AccountDeleteRepository getInstance() {
        return instance;
    }

    /**
     * The null second argument passes no result callback, so nothing here reports whether the SMS
     * went out.
     */
    public void requestDelete() {
        LoginRepository.getInstance().sendSmsCode(UserAccountUtils.getMobile(), null);
    }

    public void deleteAccount(int code, DataResult.Result<AccountDeleteBean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A put with a fixed non-null key and an int does not fail here; the catch only
            // satisfies the checked JSONException.
            jsonObject.put("code", code);
        } catch (JSONException ignored) {
        }
        // Success reports status "0" with the unwrapped bean. Failure carries a null bean and the
        // throwable's message in place of a code.
        addDisposable("key_account_delete", RetrofitClient.getInstance().create(MineService.class)
                .deleteAccount(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bean -> result.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)))));
    }
}
