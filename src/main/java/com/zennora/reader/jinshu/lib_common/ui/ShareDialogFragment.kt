/*
 * Builds a bottom share sheet from common_dialog_share. onCreateView asks the listener for a card
 * view, adds it to the container and lets the listener fill it. It then binds the three platform
 * buttons so that a tap reports its platform back. The listener has to be set before the view is
 * created, because the card is requested only then. The buttons read the listener at tap time, so
 * with none set a tap does nothing.
 */
package com.zennora.reader.jinshu.lib_common.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennora.reader.jinshu.lib_common.R

/**
 * A share sheet: the card the listener provides and fills, above one button per platform; a tap
 * on a platform tells the listener which.
 */
class ShareDialogFragment : DialogFragment() {

    enum class SharePlatform { WX, WX_FRIEND, QQ }

    interface OnShareListener {
        fun provideShareView(): View?
        fun fillShareView(shareView: View?)
        fun onPlatformSelected(platform: SharePlatform)
    }

    private var onShareListener: OnShareListener? = null

    fun setOnShareListener(listener: OnShareListener) {
        onShareListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.common_dialog_share, container, false)
        // With no listener or a null view, the container stays empty and fillShareView is not
        // called.
        val shareView = onShareListener?.provideShareView()
        if (shareView != null) {
            root.findViewById<ViewGroup>(R.id.share_view_container)!!.addView(shareView)
            onShareListener?.fillShareView(shareView)
        }
        bindPlatform(root.findViewById<TextView>(R.id.share_wx)!!, SharePlatform.WX)
        bindPlatform(root.findViewById<TextView>(R.id.share_wx_friend)!!, SharePlatform.WX_FRIEND)
        bindPlatform(root.findViewById<TextView>(R.id.share_qq)!!, SharePlatform.QQ)
        return root
    }

    private fun bindPlatform(button: TextView, platform: SharePlatform) {
        button.setOnClickListener { onShareListener?.onPlatformSelected(platform) }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog is showing, so the full width and bottom
        // gravity apply to its window.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
