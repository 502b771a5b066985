package com.zennora.reader.jinshu.lib_common.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;

/**
 * What a login flow ends with: the token answer and the profile fetched with it.
 */
public class UserInfoAndToken {
    public UserInfo userInfo;
    public LoginRespBean.DataBean tokenInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LoginRespBean.DataBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(LoginRespBean.DataBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }
}
