/*
 * Plays back a created voice sample and lets the user leave the voice flow. onCreate fills in the
 * text, loads the account avatar with Glide and wires the buttons. The play button toggles between
 * starting audioUrl on the shared GlobalMediaPlayer and stopping it, and the media callbacks keep
 * isPlaying and the icon in step. Close, mask, edit, create and system back all end in
 * finishAllVoiceActivities, which also closes any VoicePackActivity; the on-screen back button
 * closes only this screen.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.GlobalMediaPlayer
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityVoiceTrialListenBinding
import kotlin.jvm.JvmField

/**
 * 试听创建的声音
 */
class VoiceTrialListenActivity : BaseViewBindingActivity<ReaderActivityVoiceTrialListenBinding>() {

    @JvmField
    @Autowired(name = "audio_url")
    var audioUrl = ""

    @JvmField
    @Autowired(name = "audio_text")
    var audioText = ""

    @JvmField
    @Autowired(name = "voice_code")
    var voiceCode = ""

    @JvmField
    @Autowired(name = "voice_cover")
    var voiceCover = ""

    @JvmField
    @Autowired(name = "book_id")
    var bookId: Int = -1

    /**
     * True from a play tap until stop, completion, error or destruction; it decides whether the
     * next tap plays or stops.
     */
    private var isPlaying = false
    override fun isEnableAudioControl(): Boolean {
        return false
    }
    override fun inflateBinding(): ReaderActivityVoiceTrialListenBinding {
        return ReaderActivityVoiceTrialListenBinding.inflate(layoutInflater)
    }

    /**
     * Scans the activity stack and finishes each entry whose simple class name is exactly
     * "VoicePackActivity", then finishes this one. The match is by string, so renaming that class
     * stops it from being closed here.
     */
    fun finishAllVoiceActivities() {
        Utils.getActivityStack().forEach {
            if("VoicePackActivity" == it.javaClass.simpleName){
                it.finish()
            }
        }
        finish()
    }
    /**
     * super already begins finishing this activity; the call afterwards also closes any
     * VoicePackActivity on the stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAllVoiceActivities()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.run {
            this.audioTextView.setText(audioText)
            this.closeView.setOnClickListener(::onCloseClick)
            this.maskView.setOnClickListener(::onMaskClick)
            this.playView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // A tap while playing stops the player, restores the play icon and returns
                    // without restarting.
                    if(isPlaying) {
                        isPlaying = false
                        GlobalMediaPlayer.getInstance().stop()
                        mViewBinding.playView.setImageResource(R.drawable.icon_ai_play)
                        return
                    }
                    // The flag and icon flip before play is called, so a second tap stops the
                    // audio even before playback begins.
                    isPlaying = true
                    mViewBinding.playView.setImageResource(R.drawable.icon_ai_stop)
                    GlobalMediaPlayer.getInstance().play(
                        audioUrl,
                        object : GlobalMediaPlayer.MediaListener {
                            // Completion and error both reset the flag and icon, so the next tap
                            // plays again.
                            override fun onComplete() {
                                isPlaying = false
                                mViewBinding.playView.setImageResource(R.drawable.icon_ai_play)
                            }

                            override fun onError() {
                                isPlaying = false
                                mViewBinding.playView.setImageResource(R.drawable.icon_ai_play)
                            }

                        })
                }

            })
            // The default avatar shows while the account avatar loads.
            Glide.with(this@VoiceTrialListenActivity)
                .asBitmap()
                .placeholder(resources.getDrawable(R.mipmap.mine_default_avatar))
                .load(UserAccountUtils.getAvatar())
                .into(this.avatarView)
            this.backView.setOnClickListener(::onBackClick)
            this.editView.setOnClickListener(::onVoiceEditClick)
            this.createView.setOnClickListener(::onVoiceCreateClick)
        }
    }

    /**
     * Stops the shared player only while this screen's playback is still marked as running, before
     * the base cleanup.
     */
    override fun onDestroy() {
        if (isPlaying) {
            isPlaying = false
            GlobalMediaPlayer.getInstance().stop()
        }
        super.onDestroy()
    }

    private fun onCloseClick(view: View?) {
        finishAllVoiceActivities()
    }

    private fun onMaskClick(view: View?) {
        finishAllVoiceActivities()
    }

    /**
     * Unlike close and mask, this leaves any VoicePackActivity open.
     */
    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Opens the audio container with the book and voiceCode only when bookId is positive. With the
     * default -1 nothing opens, but the voice activities still close.
     */
    private fun onVoiceEditClick(view: View?) {
        if (bookId > 0) {
            ARouter.getInstance().build("/reader/audio/container").withInt("book_id", bookId).withString("audio_voice_type", voiceCode).navigation()
        }
        finishAllVoiceActivities()
    }

    /**
     * Same navigation and closing as onVoiceEditClick.
     */
    private fun onVoiceCreateClick(view: View?) {
        if (bookId > 0) {
            ARouter.getInstance().build("/reader/audio/container").withInt("book_id", bookId).withString("audio_voice_type", voiceCode).navigation()
        }
        finishAllVoiceActivities()
    }
}
