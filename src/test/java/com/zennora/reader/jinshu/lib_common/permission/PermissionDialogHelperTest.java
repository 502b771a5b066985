/*
 * Tests the permission helpers in a Robolectric FragmentActivity. A granted permission runs the
 * action at once with no dialog. A missing one shows the CommonCenterPermissionDialogFragment
 * tagged "permission_dialog", whose positive button leads on to the system request or, for
 * all-files access, to its settings page. Grants are set on the activity's shadow and all-files
 * access on the shadow AppOpsManager. The main looper is idled after each helper call and click so
 * the posted dialog work runs before the checks.
 */
package com.zennora.reader.jinshu.lib_common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionDialogHelperTest {

    @Test
    public void grantedRunsAtOnceOtherwiseTheDialogAsksFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();

        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        // The first two lambdas are the granted and rejected callbacks, and each returns null
        // because the callback type expects a return value.
        PermissionDialogHelper.INSTANCE.showTakePhotoDialog(activity, activity.getSupportFragmentManager(),
                () -> { calls.add("execute"); return null; }, () -> { calls.add("reject"); return null; },
                null, false, "camera");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("execute"), calls);
        // No dialog was added, since the permission was already granted.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog"));

        Shadows.shadowOf(activity).denyPermissions(Manifest.permission.CAMERA);
        PermissionDialogHelper.INSTANCE.showTakePhotoDialog(activity, activity.getSupportFragmentManager(),
                () -> { calls.add("execute"); return null; }, () -> { calls.add("reject"); return null; },
                null, false, "camera");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CommonCenterPermissionDialogFragment dialog = (CommonCenterPermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        // The permission stays denied, so going on through the dialog ends in the reject callback
        // after the earlier execute.
        dialog.requireView().findViewById(com.zennora.reader.jinshu.lib_common.R.id.tv_positive).performClick();
        assertEquals(List.of("execute", "reject"), calls);
    }

    @Test
    public void allFilesAccessIsAskedOnItsSettingsPageAndOnceOnTheActionRuns() {
        FragmentActivity activity = storageActivity();
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> calls = new ArrayList<>();

        requestAllFilesAccess(activity, calls);
        // Storage write is granted but all-files access is off, so the dialog's positive button
        // opens the all-files settings page instead of running the action.
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(List.of(), calls);

        // The user turns on all-files access there and takes the action again.
        setAllFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        // Now that the app op is allowed, the same request runs the action once.
        requestAllFilesAccess(activity, calls);
        assertEquals(List.of("execute"), calls);
    }

    @Test
    public void allFilesAccessTurnedOnIsNotTakenForARefusalAfterTheAlbumAskedForStorage() {
        FragmentActivity activity = storageActivity();
        List<String> calls = new ArrayList<>();
        // The album asked for storage first, and the system granted it.
        PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(activity, activity.getSupportFragmentManager(),
                new RxPermissions(activity), "album", () -> { calls.add("album"); return null; }, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        clickPositive(activity);
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // All-files access is then turned on, and after the album's earlier storage request it
        // must still be read as on, so the action runs.
        setAllFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        requestAllFilesAccess(activity, calls);
        assertEquals(List.of("execute"), calls);
    }

    /** An activity on a device with shared storage (which the JVM host has none of) and all-files access off, as installed. */
    private static FragmentActivity storageActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MMKVUtils is bound to this activity's application before any helper call.
        MMKVUtils.getInstance().init(activity.getApplication());
        ShadowEnvironment.addExternalDir("emulated");
        setAllFilesAccess(activity, AppOpsManager.MODE_DEFAULT);
        return activity;
    }

    private static void setAllFilesAccess(FragmentActivity activity, int mode) {
        // Sets the app op for this app's own uid and package, the pair the system checks for
        // all-files access.
        Shadows.shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.getApplicationInfo().uid,
                activity.getPackageName(), mode);
    }

    /** Takes the action that needs all-files access and goes on through its dialog. */
    private static void requestAllFilesAccess(FragmentActivity activity, List<String> calls) {
        PermissionRequestHelper.INSTANCE.preRequestManagerExternalPermission(activity, activity.getSupportFragmentManager(),
                new RxPermissions(activity), "files", () -> { calls.add("execute"); return null; }, null);
        // Idling lets the posted dialog show before clickPositive looks it up by tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        clickPositive(activity);
    }

    private static void clickPositive(FragmentActivity activity) {
        CommonCenterPermissionDialogFragment dialog = (CommonCenterPermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(com.zennora.reader.jinshu.lib_common.R.id.tv_positive).performClick();
        // Idling again runs the work the click posts before the caller checks its results.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
