package com.lzf.easyfloat.enums;

/** Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only): where a dragged float settles: anywhere (DEFAULT), or on the nearest side when released (RESULT_*). */
public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, LEFT_RIGHT, TOP_BOTTOM, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
