/*
 * Declares an empty class with no fields or methods.
 */
package com.zennora.reader.wangshu.database;

public class HistoryDbConstant {
}
