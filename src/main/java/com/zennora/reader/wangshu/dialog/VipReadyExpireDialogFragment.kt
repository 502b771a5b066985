/*
 * Shows a centered payment dialog built from the pay way, id and price that newInstance stores in
 * its arguments. The pay button calls aliPay on a fragment-scoped view model, and payState then
 * drives the outcome: a loading popup while pending, a toast and dismissal on success, or an error
 * toast with the dialog left open. Opening the dialog and tapping its buttons send reports to
 * NewStat. Every dismiss call also notifies the listeners held by listenerOwner.
 */
package com.zennora.reader.wangshu.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.BaseViewBindingDialogFragment
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.DlgVipReadyExpireLayoutBinding
import com.zennora.reader.wangshu.viewmodel.VipReadyExpireViewModel
import com.lxj.xpopup.XPopup
import toast.ToastUtils

class VipReadyExpireDialogFragment : BaseViewBindingDialogFragment<DlgVipReadyExpireLayoutBinding>(),
    IDialogSupport {

    companion object {

        @JvmStatic
        fun newInstance(
            payWayStr: String, payId: Int, amount: Int
        ): VipReadyExpireDialogFragment {
            // The argument keys written here must match the keys read back in onViewCreated.
            val fragment = VipReadyExpireDialogFragment()
            Bundle().apply {
                putString("key_pay_way", payWayStr)
                putInt("key_pay_id", payId)
                putInt("key_pay_price", amount)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * Holds the latest loading popup so that dismissLoadingPopup can close it. Each
     * showLoadingPopup call replaces it.
     */
    private var loadingPopView: LoadingPopView? = null
    private var payWay: String = ""
    private var payId: Int = 0
    private var payPrice: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the view is recreated.
        SimpleCache.markVipReadyExpireShown()
        payWay = arguments?.getString("key_pay_way") ?: ""
        // getInt already returns 0 for a missing key, so the elvis fallback only applies when
        // arguments is null.
        payId = arguments?.getInt("key_pay_id") ?: 0
        payPrice = arguments?.getInt("key_pay_price") ?: 0
        // The price is divided by 100 as an integer, so 1990 shows as 19 and 0 shows the label
        // with no price.
        binding.payButton.text = if (payPrice == 0) "即刻尊享" else "${payPrice / 100}元即刻尊享"
        bindClickListeners()
        obViewModel()
        // The show report shares its ids with the pay click, and the close click differs only in
        // its last id.
        NewStat.getInstance().reportShow(
            "",
            "wkr337",
            "wkr337022",
            "wkr33702201",
            "",
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * Nothing is shown unless the current activity is a FragmentActivity. The tag is the class's
     * simple name.
     */
    override fun show2() {
        val activity = Utils.getCurrentActivity()
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            show(fm, VipReadyExpireDialogFragment::class.java.simpleName)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DlgVipReadyExpireLayoutBinding {
        return DlgVipReadyExpireLayoutBinding.inflate(inflater)
    }

    private fun bindClickListeners() = binding.run {
        payButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The result does not come back from this call; it arrives through payState, which
                // obViewModel observes.
                getViewModel().aliPay(payWay, payId, payPrice)
                NewStat.getInstance().reportClick(
                    "",
                    "wkr337",
                    "wkr337022",
                    "wkr33702201",
                    "",
                    System.currentTimeMillis(),
                    null
                )
            }
        })
        closeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
                NewStat.getInstance().reportClick(
                    "",
                    "wkr337",
                    "wkr337022",
                    "wkr33702202",
                    "",
                    System.currentTimeMillis(),
                    null
                )
            }

        })
    }

    private fun obViewModel() {
        // The observer uses the fragment itself as the lifecycle owner.
        getViewModel().payState.observe(this) {
            when (it) {
                is UIState.Loading -> {
                    showLoadingPopup()
                }

                is UIState.Success -> {
                    dismissLoadingPopup()
                    ToastUtils.show("支付成功")
                    dismiss()
                }

                is UIState.Error -> {
                    dismissLoadingPopup()
                    // The dialog stays open after an error, so the pay button can be pressed
                    // again.
                    ToastUtils.show(it.error.errorMsg)
                }

                else -> {}
            }
        }
    }

    /**
     * Touching outside and pressing back do not cancel the dialog. Within this class it closes
     * only through the close button or a successful payment.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun isCancelableOnBackPress(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    private fun showLoadingPopup() {
        val activity = activity
        // Skip when the activity is gone or the fragment is detached, because requireContext would
        // throw.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        // check fragment status
        if (!isAdded) return
        try {
            // Closing any earlier popup first means only the newest one is tracked.
            dismissLoadingPopup()
            val popView = LoadingPopView(requireContext())
            loadingPopView = popView
            // Back press dismisses only the loading popup, not this dialog.
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .navigationBarColor(resources.getColor(R.color.black))
                .hasStatusBar(true)
                .asCustom(popView)
                .show()
        } catch (_: Throwable) {
        }
    }

    /**
     * Errors are swallowed here, so a failed close leaves the popup as it was.
     */
    private fun dismissLoadingPopup() {
        try {
            if (activity?.isDestroyed == true || activity?.isFinishing == true) return

            // check fragment status
            if (!isAdded) return

            if (loadingPopView != null && loadingPopView?.isShow == true) {
                loadingPopView?.dismiss()
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModelDelegate by viewModels<VipReadyExpireViewModel>()

    private fun getViewModel(): VipReadyExpireViewModel {
        return viewModelDelegate
    }

    /**
     * The super dismiss runs first, and then the listeners registered with listenerOwner are
     * notified.
     */
    override fun dismiss() {
        super.dismiss()
        listenerOwner.notifyDismissListeners()
    }

    private val listenerOwner = DialogListenerOwner()

    override fun getListenerOwner(): DialogListenerOwner {
        return listenerOwner
    }
}
