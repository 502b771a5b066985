/*
 * Runs the address list and form activities together by hand. The list is built from its companion
 * createIntent, the intent its add button starts for a result is used to build the form, and the
 * form's result is passed back to the list with receiveResult. firstName reads the first row's
 * receiver text, or null while the adapter is empty. The test ends by opening a second list to see
 * the address loaded from the server again.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.AddAddressActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyAddressListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The address list and its form: the list's add button opens the form, whose Save stays off while
 * the receiver's name is empty; the saved address comes back into the list and the server keeps it,
 * so the list shows it when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private static MyAddressListActivity openList() {
        Intent intent = MyAddressListActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), true, 0);
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class, intent).setup().get();
        // Idling runs the main-thread work posted during set-up before the list is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The first row's receiver line, or null while the list has no rows. */
    private static String firstName(MyAddressListActivity list) {
        RecyclerView rows = list.mViewBinding.rvAddressList;
        // Checking the items first avoids asking for a row that does not exist, and the null it
        // returns lets await keep retrying.
        if (((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItems().isEmpty()) {
            return null;
        }
        return ((TextView) OnScreen.firstRow(rows).findViewById(R.id.tv_item_imal_name)).getText().toString();
    }

    @Test
    public void anAddressAddedFromTheListNeedsANameAndIsKeptByTheServer() {
        MyAddressListActivity list = openList();
        list.mViewBinding.ivAddAddress.performClick();
        // The recorded request is kept so that it can be used later to route the form's result
        // back to the list.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), request.intent.getComponent().getClassName());

        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, request.intent).setup().get();
        form.mViewBinding.etAaalAddress.setText("1 Harbour Road");
        form.mViewBinding.etAaalDoor.setText("Flat 2");
        form.mViewBinding.etAaalMobile.setText("13800000000");
        // With the address, door and mobile filled but no name, Save stays disabled, and filling
        // in the name alone enables it.
        assertFalse(form.mViewBinding.btnAaalSave.isEnabled());
        form.mViewBinding.etAaalPerson.setText("Li Lei");
        assertTrue(form.mViewBinding.btnAaalSave.isEnabled());
        form.mViewBinding.btnAaalSave.performClick();
        ApiServerRule.await(() -> form.isFinishing() ? form : null);

        ShadowActivity result = shadowOf(form);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Robolectric does not pass results between activities by itself, so the form's result
        // code and intent are handed to the list explicitly.
        shadowOf(list).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The row text is the name, two spaces, then the mobile number.
        assertEquals("Li Lei  13800000000", firstName(list));

        MyAddressListActivity again = openList();
        // The new list loads asynchronously, so firstName returns null until its rows arrive.
        assertEquals("Li Lei  13800000000", ApiServerRule.await(() -> firstName(again)));
    }
}
