package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.constant.Sex;
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean;
import com.zennora.reader.jinshu.module_mine.ui.activity.AddAddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServerRule;

/**
 * The address form, opened the way the address list opens it for a new address: Save stays off
 * while a field (the receiver's name here) is empty, and a full form is saved on the server, which
 * gives the address its id.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void saveWaitsForTheNameThenTheServerGivesTheAddressItsId() {
        Intent intent = AddAddressActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        AddAddressActivity page = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        page.mViewBinding.etAaalAddress.setText("1 Harbour Road");
        page.mViewBinding.etAaalDoor.setText("Flat 2");
        page.mViewBinding.etAaalMobile.setText("13800000000");
        assertFalse(page.mViewBinding.btnAaalSave.isEnabled());

        page.mViewBinding.etAaalPerson.setText("Li Lei");
        assertTrue(page.mViewBinding.btnAaalSave.isEnabled());
        page.mViewBinding.btnAaalSave.performClick();

        ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return page.isFinishing() ? page : null;
        });
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(AddAddressActivity.OPERATOR_ADD, shadow.getResultIntent().getStringExtra(AddAddressActivity.KEY_OPERATOR));
        AddressBean saved = shadow.getResultIntent().getParcelableExtra(AddAddressActivity.KEY_ADDRESS_BEAN);
        assertEquals(1, saved.getAddressId());
        assertEquals("Li Lei", saved.getUsername());
        // A new form starts on the male button.
        assertEquals(Sex.MALE.code, saved.getUserSex());
    }
}
