/*
 * Shows a swipeable list of certificates with a matching row of indicator dots, and lets the user
 * share a certificate or follow its deep link. Route arguments fill the fields, `initData` loads
 * the two adapters, and each page change updates the dots, tip, header and button text after a
 * short delay. Sharing goes through `ShareDialogFragment`. That dialog asks this screen for a
 * `CertificateShareView`, fills it from the current page, and then `shareCertificate` draws it to
 * a PNG file on the IO dispatcher before handing it to `ShareHelper`.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.dataflow.launchCoroutine
import com.zennora.reader.jinshu.lib_common.ext.loadUrl
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.store.StorageWrapper
import com.zennora.reader.jinshu.lib_common.ui.ShareDialogFragment
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.ZxingUtil
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleItemDecoration
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.CertificateBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityCertificateDetailLayoutBinding
import com.zennora.reader.jinshu.module_mine.ui.adapter.CertificateIndicatorAdapter
import com.zennora.reader.jinshu.module_mine.ui.adapter.CertificateIndicatorBean
import com.zennora.reader.jinshu.module_mine.ui.adapter.CertificatePagerAdapter
import com.zennora.reader.jinshu.module_mine.view.CertificateShareView
import com.zennora.reader.jinshu.module_share.helper.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import statusbar.StatusBarUtils2
import toast.ToastUtils
import java.io.File
import java.io.FileOutputStream

@Route(path = "/mine/certificate")
class CertificateDetailActivity : BaseViewBindingActivity<ActivityCertificateDetailLayoutBinding>() {

    companion object {

        const val SELECT_POSITION_KEY = "key_select_position"

        const val BEANS_KEY = "key_beans"

        const val CURRENT_LEVEL_KEY = "key_current_level"

        const val SHARE_QRCODE_KEY = "key_share_qrcode"
    }


    /**
     * This is the page last handled by `updatePage`. `fillShareView` reads it to pick which
     * certificate goes into the share image.
     */
    private var currentPosition = 0

    /**
     * This is built once in `initData` and stays null when no `shareQrcode` was passed. It is
     * handed to the share view as it is.
     */
    private var qrCodeBitmap:Bitmap? = null

    /**
     * This must be a valid index into `beans`, or `indicators[selectPosition]` throws. After each
     * page change it holds the index of the highlighted dot.
     */
    @Autowired(name = SELECT_POSITION_KEY)
    @JvmField
    var selectPosition = 0

    @Autowired(name = BEANS_KEY)
    @JvmField
    var beans: ArrayList<CertificateBean>? = null

    /**
     * A page at index `position` counts as reached when `currentLevel >= position + 1`. With level
     * 2, pages 0 and 1 are reached and page 2 is not.
     */
    @Autowired(name = CURRENT_LEVEL_KEY)
    @JvmField
    var currentLevel = 0

    @Autowired(name = SHARE_QRCODE_KEY)
    @JvmField
    var shareQrcode:String? = null

    /**
     * This is created lazily by `provideShareView` and later drawn by `shareCertificate`. It stays
     * null until the dialog asks for a view.
     */
    private var shareView:CertificateShareView? = null

    override fun inflateBinding(): ActivityCertificateDetailLayoutBinding {
        return ActivityCertificateDetailLayoutBinding.inflate(layoutInflater)
    }

    private val pagerAdapter by lazy {
        CertificatePagerAdapter()
    }

    private val indicatorAdapter by lazy {
        CertificateIndicatorAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this, Color.TRANSPARENT)
        mViewBinding.ivCertTopBg.loadUrl("https://static.example/res/android/static/icon/img_certificate_detail_top.webp")
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAcdl)
        mViewBinding.tlAcdl.setImageTint(R.color.white)
        initView()
        initData()
        // Every value posted on this bus key shows the success toast. The Boolean itself is never
        // checked.
        LiveDataBus.get().with("key_share_result",Boolean::class.java)
            .observe(this){
                ToastUtils.show("分享成功")
            }
        refreshUIWithNightChange()
    }

    private fun initView(){
        mViewBinding.vpCertificate.apply {
            adapter = pagerAdapter
        }
        mViewBinding.rvIndicator.apply {
            addItemDecoration(SimpleItemDecoration.builder(this@CertificateDetailActivity).setColor(Color.TRANSPARENT).setSpacing(16f))
            adapter = indicatorAdapter
        }
        // Tapping a dot only moves the pager. The page callback then does the dot highlighting, so
        // the two stay in step.
        indicatorAdapter.setOnItemClickListener{ _, _, position ->
            mViewBinding.vpCertificate.currentItem = position
        }
        mViewBinding.tlAcdl.setOnLeftClickListener {
            finish()
        }
        mViewBinding.tvShare.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                // A reached page opens the share dialog. Any other page opens the item's deep
                // link, and nothing happens if the item or its link is null.
                if (currentLevel >= mViewBinding.vpCertificate.currentItem +1){
                    showShareDialog()
                }else{
                    pagerAdapter.getItem(mViewBinding.vpCertificate.currentItem)?.getDeepLink()?.apply {
                        RouterManager.getInstance().openDeepLink(this@CertificateDetailActivity,this)
                    }
                }
            }

        })
        mViewBinding.vpCertificate.registerOnPageChangeCallback(pageChangeCallback)
        mViewBinding.tvShare.alpha = PageModeUtils.getInstance().getIconAlphaValueNight()
        mViewBinding.tvShare.setTextColor(ContextCompat.getColor(baseContext, PageModeUtils.getInstance().getTextResColor333333()))
    }

    private fun initData(){
        // Nothing is loaded when `beans` is null. In that case both adapters stay empty, and so do
        // the dots.
        beans?.apply {
            pagerAdapter.addAll(this)
            // Each certificate gets one dot, all of them unselected, except the one at
            // `selectPosition`.
            val indicators = this.map {
                CertificateIndicatorBean(false)
            }
            indicators[selectPosition].select = true
            currentLevel = intent.getIntExtra(CURRENT_LEVEL_KEY,0)
            indicatorAdapter.setCurrentLevel(currentLevel)
            indicatorAdapter.addAll(indicators)
            // Jumping without animation to `selectPosition` sets the starting page.
            // `onPageSelected` then posts the first `updatePage`.
            mViewBinding.vpCertificate.setCurrentItem(selectPosition,false)
        }
        shareQrcode?.apply {
            qrCodeBitmap = ZxingUtil.encodeQrWithLogo(this,300,300,null)
        }
    }

    /**
     * The update is posted 100 ms later on the main looper. When several pages are selected
     * quickly, the posted updates run in order, so the last one decides the final state.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            handler.postDelayed({
                updatePage(position)
            },100)
        }
    }

    /**
     * The previous dot is found through `selectPosition`, not `currentPosition`. Going from page 0
     * to page 2 clears dot 0, sets dot 2, notifies both with payloads `false` and `true`, and then
     * stores 2.
     */
    private fun updatePage(position: Int) {
        currentPosition = position
        //更新 indicator
        indicatorAdapter.getItem(selectPosition)?.select = false
        indicatorAdapter.getItem(position)?.select = true
        indicatorAdapter.notifyItemChanged(selectPosition,false)
        indicatorAdapter.notifyItemChanged(position,true)
        selectPosition = position
        //更新 tip
        mViewBinding.tvTip.text = pagerAdapter.getItem(position)?.getTipText() ?: ""
        //更新 header
        mViewBinding.tvObtainedStatus.text = if (currentLevel >= (position + 1))"已获得" else "未获得"
        // The count is coloured on its own span so only the number stands out. A missing item or
        // sum shows as "0".
        val spannableBuilder = SpannableStringBuilder("该证书已有 ")
        val span = SpannableString(pagerAdapter.getItem(position)?.getSum()?.toString() ?: "0")
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FFCD9E")),0,span.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(span)
        spannableBuilder.append(" 人获得")
        mViewBinding.tvObtainedCount.setText(spannableBuilder)
        // This is the same reached test used by the share button. A reached page gets the fixed
        // share text, and any other page gets the item's operator text.
        if (currentLevel >= (position + 1)){
            mViewBinding.tvShare.setText("分享嘚瑟一下")
        }else{
            mViewBinding.tvShare.setText(pagerAdapter.getItem(position)?.getOperatorText())
        }
    }

    /**
     * This handler is only used by `pageChangeCallback`. It is already initialised when the
     * callback first fires, because that happens after construction.
     */
    val handler = Handler(Looper.getMainLooper())

    private fun showShareDialog(){
        val shareDialog = ShareDialogFragment()
        shareDialog.setOnShareListener(object :ShareDialogFragment.OnShareListener{
            override fun provideShareView(): View? {
                shareView = CertificateShareView(this@CertificateDetailActivity)
                return shareView
            }

            // The view is filled from `currentPosition`, the last page that `updatePage` handled.
            // If the item is missing, the view is left unbound.
            override fun fillShareView(shareView: View?) {
                pagerAdapter.getItem(currentPosition)?.let {
                    (shareView as CertificateShareView?)?.bindData(CertificateShareView.ViewBean(
                        it.getNickname(),
                        it.getContentText(),
                        it.getImageUrl(),
                        it.getCertiName(),
                        it.getCupImageUrl(),
                        it.getCertiNumber(),
                        it.getCertiTime(),
                        qrCodeBitmap
                    ))
                }
            }

            override fun onPlatformSelected(platform: ShareDialogFragment.SharePlatform) {
                shareCertificate(platform,shareDialog)
            }
        })
        shareDialog.show(supportFragmentManager,ShareDialogFragment::class.java.simpleName)
    }

    /**
     * A loading state is shown until either success or failure dismisses it. The share dialog is
     * only closed on success.
     */
    private fun shareCertificate(platform: ShareDialogFragment.SharePlatform, shareDialog: ShareDialogFragment){
        showLoading()
        lifecycleScope.launchCoroutine {
            // Only this upstream block runs on `Dispatchers.IO` because of `flowOn`. The `catch`
            // and `collect` blocks run in the collector's context. When `shareView` is null,
            // `bitmap!!` throws, and `catch` turns that into the failure toast.
            flow{
                //分享绘制
                val bitmap = shareView?.contentView?.drawToBitmap()
                //先保存图片
                val file = File(StorageWrapper.getStoragePath(this@CertificateDetailActivity,"ws_temp/"),"certificate.png")
                // A fixed file name is used, so each share deletes and replaces the previous
                // image.
                if (file.exists()){
                    file.delete()
                }
                val fos = FileOutputStream(file)
                bitmap!!.compress(Bitmap.CompressFormat.PNG,100,fos)
                fos.flush()
                fos.close()
                emit(Uri.fromFile(file))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    dismissLoading()
                    ToastUtils.show("分享失败")
                }
                .collect{
                    shareDialog.dismissAllowingStateLoss()
                    //让图片来分享
                    dismissLoading()
                    // Both WeChat branches decode the saved file back into a bitmap, then pass it
                    // twice with 0 or 1 as the last argument. QQ gets the file path instead. Any
                    // other platform does nothing after the dialog closes.
                    when(platform){
                        ShareDialogFragment.SharePlatform.WX ->{
                            val bitmap = contentResolver.openInputStream(it)?.use { input -> BitmapFactory.decodeStream(input) }
                            ShareHelper.getInstance(this@CertificateDetailActivity)
                                .shareImageToWx(bitmap,bitmap,0)
                        }
                        ShareDialogFragment.SharePlatform.WX_FRIEND ->{
                            val bitmap = contentResolver.openInputStream(it)?.use { input -> BitmapFactory.decodeStream(input) }
                            ShareHelper.getInstance(this@CertificateDetailActivity)
                                .shareImageToWx(bitmap,bitmap,1)
                        }
                        ShareDialogFragment.SharePlatform.QQ ->{
                            ShareHelper.getInstance(this@CertificateDetailActivity)
                                .shareImageToQQ(this@CertificateDetailActivity,it.path,false)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Results are forwarded to `ShareHelper` so it can handle callbacks from share flows it
     * started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareHelper.getInstance(this).onActivityResult(requestCode,resultCode,data)
    }

    /**
     * The night branch uses a resource colour and day mode uses a fixed colour. The share button
     * styling repeats `initView`, and every page is rebound so the pager items follow the mode as
     * well.
     */
    override fun refreshUIWithNightChange() {
        mViewBinding.apply {
            if (PageModeUtils.getInstance().isNight){
                clBottomContainer.setBackgroundColor(ContextCompat.getColor(baseContext,PageModeUtils.getInstance().getBgResFFFFFF()))
            }else{
                clBottomContainer.setBackgroundColor(Color.parseColor("#1D1C18"))
            }
            tvShare.alpha =  PageModeUtils.getInstance().getIconAlphaValueNight( )
            tvShare.setTextColor(ContextCompat.getColor(baseContext,PageModeUtils.getInstance().getTextResColor333333()))
        }
        pagerAdapter.notifyItemRangeChanged(0,pagerAdapter.itemCount )
    }
}
