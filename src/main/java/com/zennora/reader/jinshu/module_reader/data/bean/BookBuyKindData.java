package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * How the user bought a book's chapters (buy_kind).
 */
public class BookBuyKindData {
    public String buy_kind;
}
