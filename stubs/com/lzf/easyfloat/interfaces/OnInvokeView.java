package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only): hands over the float's inflated view so the caller can set it up. */
public interface OnInvokeView {
    void invoke(View view);
}
