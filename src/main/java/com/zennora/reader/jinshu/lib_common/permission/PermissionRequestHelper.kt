/*
 * Runs a caller's action only after storage, all-files, audio or camera permissions pass through
 * an explanation dialog. Each public entry point first uses PermissionStatusCache and the live
 * grant and rationale state to decide whether the user was already asked and the system now blocks
 * further prompts. If so, the dialog opens with isDialogMode = true and its reject callback
 * finishes the activity. Otherwise the dialog opens with isDialogMode = false, and its reject
 * callback records the permission in the cache and then calls requestPermission, which runs
 * execute only on a granted result. The cache write comes before the request so that the next call
 * can tell a first ask from a permanent refusal.
 */
package com.zennora.reader.jinshu.lib_common.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.FragmentManager
import com.zennora.reader.jinshu.lib_common.ext.finishActivity
import com.zennora.reader.jinshu.lib_common.utils.PermissionStatusCache
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Holds no state of its own. Every entry point reads and writes the same PermissionStatusCache, so
 * each call sees what earlier calls recorded.
 */
object PermissionRequestHelper {

    // 申请 存储和相机权限
    @SuppressLint("CheckResult")
    fun preRequestAlbumAndCameraPermission(
        activity: Activity,
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        contentText: String,
        execute: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // 判断是否拒绝不再申请
        val isRefuseNoAskAgain =
            (PermissionStatusCache.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || PermissionStatusCache.hasPermission(Manifest.permission.CAMERA))
                    && (checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED)
                    && ((checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
                    || (checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.CAMERA
            )))
        // True only when the cache says the user was asked before, a permission is still not
        // granted, and the system would show no rationale. shouldShowRequestPermissionRationale
        // also returns false for a permission never requested, so without the cache check a
        // first-time user would land here. With two permissions, one ungranted permission without
        // rationale is enough.
        if (isRefuseNoAskAgain) {
            // In the blocked case the system will not show its own prompt again. The dialog
            // therefore gets isDialogMode = true and a reject callback that finishes the activity
            // before calling cancelCallback, while execute is passed through unchanged.
            PermissionDialogHelper.showAlbumAndCameraDialog(
                activity,
                fragmentManager,
                execute = execute,
                reject = {
                    activity.finishActivity()
                    cancelCallback?.invoke()
                },
                cancelCallback = cancelCallback,
                isDialogMode = true,
                contentTitleText = contentText
            )
            // This return keeps the second dialog below from also opening for the same call.
            return
        }
        // Example: the cache holds CAMERA, storage is granted, and camera is denied but still
        // shows a rationale. The third clause is then false for both permissions, so the flag is
        // false and this request path runs again.
        PermissionDialogHelper.showAlbumAndCameraDialog(
            activity,
            fragmentManager,
            execute = execute,
            reject = {
                PermissionStatusCache.savePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                PermissionStatusCache.savePermission(Manifest.permission.CAMERA)
                requestPermission(
                    rxPermissions,
                    execute,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            },
            cancelCallback = cancelCallback,
            isDialogMode = false,
            contentTitleText = contentText
        )
    }

    // 申请 存储权限
    @SuppressLint("CheckResult")
    fun preRequestAlbumPermission(
        activity: Activity,
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        contentText: String,
        execute: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // 判断是否拒绝不再申请
        val isRefuseNoAskAgain =
            PermissionStatusCache.isStoragePermissionGranted()
                    && checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // The asked-before flag here reads isStoragePermissionGranted, the same entry that
        // saveStoragePermission sets in the request path below. With one permission, the three
        // terms reduce to: asked before, not granted, and no rationale.
        if (isRefuseNoAskAgain) {
            // Same blocked handling as the album-and-camera method, with the album dialog and the
            // same finish-then-cancel reject callback.
            PermissionDialogHelper.showAlbumDialog(
                activity,
                fragmentManager,
                execute = execute,
                reject = {
                    activity.finishActivity()
                    cancelCallback?.invoke()
                },
                cancelCallback = cancelCallback,
                isDialogMode = true,
                contentTitleText = contentText
            )
            // The return stops the request-path dialog from opening as well.
            return
        }
        // First-time or still-promptable case: reject marks storage as asked, then requests
        // WRITE_EXTERNAL_STORAGE alone.
        PermissionDialogHelper.showAlbumDialog(
            activity,
            fragmentManager,
            execute = execute,
            reject = {
                PermissionStatusCache.saveStoragePermission()
                requestPermission(
                    rxPermissions,
                    execute,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            },
            cancelCallback = cancelCallback,
            isDialogMode = false,
            contentTitleText = contentText
        )
    }

    // 申请 管理外部存储 权限
    @RequiresApi(Build.VERSION_CODES.R)
    @SuppressLint("CheckResult")
    fun preRequestManagerExternalPermission(
        activity: Activity,
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        contentText: String,
        execute: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // 判断是否拒绝不再申请
        val isRefuseNoAskAgain =
            PermissionStatusCache.isStoragePermissionGranted()
                    && (checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    || !Environment.isExternalStorageManager())
                    && ((checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
                    || (!Environment.isExternalStorageManager()
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )))
        // MANAGE_EXTERNAL_STORAGE exists from Android 11 (API 30), hence RequiresApi(R) on this
        // method; its grant is the all-files access the system settings give, which
        // Environment.isExternalStorageManager reads. An ungranted permission without rationale,
        // either one, counts as no-ask-again.
        if (isRefuseNoAskAgain) {
            // Example: the cache flag is set, storage is granted and all-files access is off. If
            // shouldShowRequestPermissionRationale returns false for MANAGE_EXTERNAL_STORAGE, the
            // last clause is true and this blocked dialog opens.
            PermissionDialogHelper.showManagerExternalDialog(
                activity,
                fragmentManager,
                execute = execute,
                reject = {
                    activity.finishActivity()
                    cancelCallback?.invoke()
                },
                cancelCallback = cancelCallback,
                isDialogMode = true,
                contentTitleText = contentText
            )
            // The return skips the request-path dialog below.
            return
        }
        // Unlike the other methods, execute is not passed straight to requestPermission; it is
        // wrapped in the all-files check below.
        PermissionDialogHelper.showManagerExternalDialog(
            activity,
            fragmentManager,
            execute = execute,
            reject = {
                PermissionStatusCache.savePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                PermissionStatusCache.savePermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                // No runtime request grants MANAGE_EXTERNAL_STORAGE: once storage is granted,
                // execute runs with all-files access, else its settings page opens.
                requestPermission(
                    rxPermissions,
                    {
                        // All-files access is checked again inside the grant callback because it
                        // can still be off after storage is granted. The settings intent carries a
                        // package URI so the page opens for this app, and nothing here reruns
                        // execute after the user comes back from settings.
                        if (Environment.isExternalStorageManager()) execute()
                        else activity.startActivity(
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                .setData(Uri.fromParts("package", activity.packageName, null))
                        )
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            },
            cancelCallback = cancelCallback,
            isDialogMode = false,
            contentTitleText = contentText
        )
    }

    /**
     * Same two-stage flow for RECORD_AUDIO, with the asked-before flag keyed by the permission
     * name through hasPermission and savePermission.
     */
    @SuppressLint("CheckResult")
    fun preRequestRecordPermission(
        activity: Activity,
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        contentText: String,
        execute: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // 判断是否拒绝不再申请
        val isRefuseNoAskAgain =
            PermissionStatusCache.hasPermission(Manifest.permission.RECORD_AUDIO)
                    && checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO
            )
        // Example: an earlier request saved RECORD_AUDIO and the user then chose not to be asked
        // again. The permission is denied with no rationale, so all three terms are true.
        if (isRefuseNoAskAgain) {
            // Blocked case: reject finishes the activity and then calls cancelCallback.
            PermissionDialogHelper.showRecordDialog(
                activity,
                fragmentManager,
                execute = execute,
                reject = {
                    activity.finishActivity()
                    cancelCallback?.invoke()
                },
                cancelCallback = cancelCallback,
                isDialogMode = true,
                contentTitleText = contentText
            )
            // The return prevents the request-path dialog from also opening.
            return
        }
        // Reject records RECORD_AUDIO before requesting it, so a later refusal is recognised on
        // the next call.
        PermissionDialogHelper.showRecordDialog(
            activity,
            fragmentManager,
            execute = execute,
            reject = {
                PermissionStatusCache.savePermission(Manifest.permission.RECORD_AUDIO)
                requestPermission(
                    rxPermissions,
                    execute,
                    Manifest.permission.RECORD_AUDIO,
                )
            },
            cancelCallback = cancelCallback,
            isDialogMode = false,
            contentTitleText = contentText
        )
    }

    /**
     * Same flow for CAMERA alone; the album-and-camera method keeps its own combined check rather
     * than calling this one.
     */
    @SuppressLint("CheckResult")
    fun preRequestTakePhotoPermission(
        activity: Activity,
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        contentText: String,
        execute: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // 判断是否拒绝不再申请
        val isRefuseNoAskAgain =
            PermissionStatusCache.hasPermission(Manifest.permission.CAMERA)
                    && checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(
                activity, Manifest.permission.CAMERA
            )
        // True only if CAMERA was saved earlier, is still denied, and has no rationale. A
        // never-requested camera permission fails the first term.
        if (isRefuseNoAskAgain) {
            // Blocked case with the take-photo dialog: reject finishes the activity, then calls
            // cancelCallback.
            PermissionDialogHelper.showTakePhotoDialog(
                activity,
                fragmentManager,
                execute = execute,
                reject = {
                    activity.finishActivity()
                    cancelCallback?.invoke()
                },
                cancelCallback = cancelCallback,
                isDialogMode = true,
                contentTitleText = contentText
            )
            // The return keeps the request-path dialog from opening too.
            return
        }
        // Reject saves CAMERA in the cache and then requests it, running execute on grant.
        PermissionDialogHelper.showTakePhotoDialog(
            activity,
            fragmentManager,
            execute = execute,
            reject = {
                PermissionStatusCache.savePermission(Manifest.permission.CAMERA)
                requestPermission(
                    rxPermissions,
                    execute,
                    Manifest.permission.CAMERA,
                )
            },
            cancelCallback = cancelCallback,
            isDialogMode = false,
            contentTitleText = contentText
        )
    }

    /**
     * Shared by every request path. It calls execute on a true emission, and a false one does
     * nothing, so a denial here triggers neither cancelCallback nor another dialog.
     */
    @SuppressLint("CheckResult")
    private fun requestPermission(
        rxPermissions: RxPermissions,
        execute: () -> Unit,
        vararg permission: String
    ) {
        // For several permissions, RxPermissions emits one Boolean that is true only when every
        // listed permission is granted. In the album-and-camera path, execute therefore needs
        // both.
        val observable = rxPermissions.request(*permission)
        // 授权通过后执行
        val permissionResult: (Boolean) -> Unit = { granted ->
            if (granted) execute()
        }
        // The returned Disposable is not kept, which is what the CheckResult suppression covers,
        // and no error handler is passed.
        observable.subscribe {
            permissionResult.invoke(it)
        }
    }
}
