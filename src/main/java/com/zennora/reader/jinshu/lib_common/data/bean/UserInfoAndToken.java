package com.zennora.reader.jinshu.lib_common.data.bean;

public class UserInfoAndToken {
    public String userInfo;
    public String tokenInfo;

    public String getUserInfo() {
        return userInfo;
    }

    public String getTokenInfo() {
        return tokenInfo;
    }
}
