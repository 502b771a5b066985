/*
 * Pairs each content category with an integer code and label; codes can be negative.
 */
package com.zennora.reader.jinshu.module_novel.constants

enum class CategoryType(val type: Int, val desc:String)
{
    TYPE_MALE(3,"男生"),
    TYPE_FEMALE(3,"女生"),
    TYPE_VIDEO(0,"视频"),
    TYPE_STORY(-4,"故事"),
    TYPE_AUDIO(-5,"听书"),
    TYPE_CARTOON(1,"漫画");
}
