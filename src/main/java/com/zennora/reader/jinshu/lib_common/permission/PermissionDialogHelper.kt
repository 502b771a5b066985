/*
 * Each public show method fixes a permission set and hands it to show. show either skips straight
 * to execute or builds a CommonCenterPermissionDialogFragment whose button listener routes to
 * reject, cancelCallback or the settings page. The sets are: album and camera checks storage write
 * and camera; album checks storage write only; manager external checks storage write and manage
 * external storage; record checks audio recording; take photo checks camera. execute runs only
 * from the all-granted check; no dialog button calls it.
 */
package com.zennora.reader.jinshu.lib_common.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.FragmentManager

/**
 * The explanation dialogs PermissionRequestHelper shows before a permission request.
 * When every permission is already granted, execute runs and no dialog shows.
 * Normal mode: the dialog explains the permission; its positive button runs reject (the
 * not-granted path, which makes the system request), its negative button runs cancelCallback.
 * Dialog mode (the system would no longer ask): the positive button opens the app's settings
 * page, the negative button runs reject.
 */
object PermissionDialogHelper {

    /**
     * Tag the dialog is shown under in the given FragmentManager; every show call uses this same
     * tag.
     */
    private const val DIALOG_TAG = "permission_dialog"

    fun showAlbumAndCameraDialog(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String
    ) = show(activity, fragmentManager, execute, reject, cancelCallback, isDialogMode, contentTitleText,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    fun showAlbumDialog(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String
    ) = show(activity, fragmentManager, execute, reject, cancelCallback, isDialogMode, contentTitleText,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun showManagerExternalDialog(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String
    ) = show(activity, fragmentManager, execute, reject, cancelCallback, isDialogMode, contentTitleText,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    fun showRecordDialog(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String
    ) = show(activity, fragmentManager, execute, reject, cancelCallback, isDialogMode, contentTitleText,
        Manifest.permission.RECORD_AUDIO)

    fun showTakePhotoDialog(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String
    ) = show(activity, fragmentManager, execute, reject, cancelCallback, isDialogMode, contentTitleText,
        Manifest.permission.CAMERA)

    private fun show(
        activity: Activity, fragmentManager: FragmentManager, execute: () -> Unit, reject: () -> Unit,
        cancelCallback: (() -> Unit)?, isDialogMode: Boolean, contentTitleText: String,
        vararg permissions: String
    ) {
        // Every permission must be granted to skip the dialog. For example, in
        // showAlbumAndCameraDialog with storage granted but camera denied, all returns false and
        // the dialog shows.
        if (permissions.all { checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            execute()
            return
        }
        // The positive label follows isDialogMode: the settings string when the system would no
        // longer ask, the plain positive string otherwise. The title and negative label are the
        // same in both modes.
        val dialog = CommonCenterPermissionDialogFragment.newInstance(
            title = activity.getString(com.zennora.reader.jinshu.lib_common.R.string.permission_dialog_title),
            content = contentTitleText,
            negative = activity.getString(com.zennora.reader.jinshu.lib_common.R.string.permission_dialog_negative),
            positive = activity.getString(
                if (isDialogMode) com.zennora.reader.jinshu.lib_common.R.string.permission_dialog_settings
                else com.zennora.reader.jinshu.lib_common.R.string.permission_dialog_positive
            )
        )
        dialog.setOnCommonDlgClickListener(object : CommonCenterPermissionDialogFragment.OnCommonDlgClickListener {
            override fun onNegativeClick() {
                // In dialog mode, declining still runs reject, so the caller learns the permission
                // stays missing. In normal mode it runs cancelCallback, and a null callback leaves
                // nothing to run.
                if (isDialogMode) reject() else cancelCallback?.invoke()
            }

            override fun onPositiveClick() {
                if (isDialogMode) {
                    // Opens this app's details page in system settings; Uri.fromParts builds a
                    // package URI from activity.packageName.
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", activity.packageName, null))
                    )
                } else {
                    reject()
                }
            }
        })
        dialog.show(fragmentManager, DIALOG_TAG)
    }
}
