/*
 * The outer class is only a namespace; DataBean carries the token string.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class LoginRespBean {
    public static class DataBean {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
