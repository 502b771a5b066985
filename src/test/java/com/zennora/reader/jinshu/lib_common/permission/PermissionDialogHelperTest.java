package com.zennora.reader.jinshu.lib_common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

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
        PermissionDialogHelper.INSTANCE.showTakePhotoDialog(activity, activity.getSupportFragmentManager(),
                () -> { calls.add("execute"); return null; }, () -> { calls.add("reject"); return null; },
                null, false, "camera");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("execute"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_dialog"));

        Shadows.shadowOf(activity).denyPermissions(Manifest.permission.CAMERA);
        PermissionDialogHelper.INSTANCE.showTakePhotoDialog(activity, activity.getSupportFragmentManager(),
                () -> { calls.add("execute"); return null; }, () -> { calls.add("reject"); return null; },
                null, false, "camera");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CommonCenterPermissionDialogFragment dialog = (CommonCenterPermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(com.zennora.reader.jinshu.lib_common.R.id.tv_positive).performClick();
        assertEquals(List.of("execute", "reject"), calls);
    }
}
