/*
 * Only touch dispatch is changed; layout, adapters and scrolling stay as in RecyclerView, and the
 * parent may intercept again once each gesture ends.
 */
package com.zennora.reader.jinshu.module_novel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 按下时禁止父布局拦截触摸事件，抬起或取消时恢复的RecyclerView
 */
class CartoonRankRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event is still passed to normal RecyclerView dispatch, and MOVE or other actions
        // leave the parent's flag unchanged.
        return super.dispatchTouchEvent(e)
    }
}
