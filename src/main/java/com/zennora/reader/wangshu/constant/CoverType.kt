/*
 * Pairs each background kind's request code with a Chinese label.
 */
package com.zennora.reader.wangshu.constant

enum class CoverType(val code:String,val desc:String){
    TYPE_USER_DETAIL("profile","用户详情背景"),
    TYPE_READER("reader","阅读器背景"),
    ;
}
