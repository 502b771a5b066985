package com.zennora.reader.jinshu.homepage.data.bean;

/**
 * One item of a collection's finish list (/v3/play/collectionFinish). Its callers only pass the list
 * on, so it carries no field they read.
 */
public class CollectionHeightLossBean {
}
