/*
 * Supplies an AppBarLayout whose behavior can halt a fling that is still running when a touch is
 * cancelled. getBehavior hands back a BaseBehavior subclass. Its onInterceptTouchEvent first lets
 * the base class decide on interception. Then, only for a cancel event that carries no position or
 * meta state, it reads the OverScroller by reflection and aborts it if it has not finished. The
 * base result is returned unchanged in every case.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class CstAppbarLayout : AppBarLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A new behavior object is built on every call, so no state is shared between returned
     * behaviors.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return object : AppBarLayout.BaseBehavior<AppBarLayout>() {
            override fun onInterceptTouchEvent(
                parent: CoordinatorLayout,
                child: AppBarLayout,
                ev: MotionEvent
            ): Boolean {
                // The base decision is taken before the fling handling, so interception itself
                // never changes.
                val intercepted: Boolean = super.onInterceptTouchEvent(parent, child, ev)

                if (ev.action == MotionEvent.ACTION_CANCEL) {
                    // Only a cancel with x and y both 0f and meta state 0 qualifies; a cancel with
                    // real coordinates leaves the fling running.
                    val cancelEvent =
                        ev.x == 0f && ev.y == 0f && ev.metaState == 0

                    if (cancelEvent) {
                        // Stop the fling held in the base behavior's private "scroller" field
                        val parent =
                            javaClass.superclass
                        val grandParent =
                            parent?.superclass
                        val scroller: Field? =
                            grandParent?.getDeclaredField("scroller")
                        scroller?.setAccessible(true)
                        val os = scroller?.get(this)

                        // The type check also skips a null field value.
                        if (os is OverScroller) {
                            if (!os.isFinished) {
                                os.abortAnimation()
                            }
                        }
                    }
                }

                return intercepted
            }
        }
    }
}
