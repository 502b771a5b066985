package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The reward of a high-value ad: the gold drawn and the server's message for it.
 */
public class HighEcpmBean {
    public int drawGold;
    public String message;

    public String getMessage() {
        return message;
    }
}
