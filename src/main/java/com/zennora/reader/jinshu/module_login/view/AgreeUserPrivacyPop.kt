/*
 * Shows a centered popup that asks the user to accept two agreement documents, each shown as a
 * tappable span that opens its URL in a routed web view. onCreate binds the layout, builds the tip
 * text and wires both buttons, then reports that the popup was shown. Each button dismisses the
 * popup and reports a click code, and only agree calls the listener's onAgreed. extSourceId and
 * posCode go only to the reporting calls.
 */
package com.zennora.reader.jinshu.module_login.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.utils.StateLoginUtil
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_login.R
import com.zennora.reader.jinshu.module_login.databinding.PopAgreeUserPrivacyBinding

import com.alibaba.android.arouter.launcher.ARouter

class AgreeUserPrivacyPop(
    context: Context,
    val extSourceId: String?,
    val posCode: String,
    val listener: Listener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_agree_user_privacy
    }

    override fun onCreate() {
        super.onCreate()
        (DataBindingUtil.bind<PopAgreeUserPrivacyBinding>(popupImplView))?.let {
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans
            // appended below.
            it.tvPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
            it.tvPrivacyTip.append("请阅读并同意")
            it.tvPrivacyTip.append(
                generateSpan(
                    " 服务协议 ",
                    "https://docs.example/user_agreement.html"
                )
            )
            it.tvPrivacyTip.append("和")
            it.tvPrivacyTip.append(
                generateSpan(
                    " 隐私政策 ",
                    "https://docs.example/privacy.html"
                )
            )
            it.btnDisagree.setOnClickListener { onDisagreeClick(it) }
            it.btnAgree.setOnClickListener { onAgreeClick(it) }
        }
        // This runs even if the bind result is null, so the show is reported whether or not the
        // views were wired.
        StateLoginUtil.reportAgreePopShow(extSourceId, posCode)
    }

    private fun onAgreeClick(view: View) {
        // Dismisses before notifying the listener, then reports click code 1; disagree reports
        // code 2 and never calls the listener.
        dismiss()
        listener.onAgreed()
        StateLoginUtil.reportAgreePopClick(extSourceId, 1)
    }

    private fun onDisagreeClick(view: View) {
        dismiss()
        StateLoginUtil.reportAgreePopClick(extSourceId, 2)
    }

    /**
     * Wraps text in one SpannableString that carries a click span and a color span over its whole
     * length; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both spans.
     */
    fun generateSpan(
        text: String,
        url: String
    ): SpannableString {
        val str = SpannableString(text)
        str.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // No underline; the color comes from the ForegroundColorSpan
                }

                // Routes to the web view page, passing the url captured for this span as the "url"
                // extra.
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/webview/activity/main")
                        .withString("url", url).navigation()
                }
            },
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.color_427bf5
                )
            ),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    interface Listener {
        fun onAgreed()
    }
}
