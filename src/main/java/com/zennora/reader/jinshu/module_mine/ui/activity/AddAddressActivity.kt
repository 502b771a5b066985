/*
 * A form screen for adding or editing an address with four text fields (address, door, person,
 * mobile) and a male/female radio group; the save button is enabled only while all four fields are
 * non-blank and a sex is checked. The launching intent may carry an AddressBean: if absent, the
 * screen runs in add mode on a placeholder bean, otherwise in edit mode on the passed bean. Saving
 * copies the fields into that bean and asks the view model to add or update it. Two LiveData
 * observers disable the button while loading, re-enable it and toast on error, and on success
 * return the operator and bean with RESULT_OK and finish.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zennora.reader.jinshu.lib_common.constant.Sex
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityAddAddressLayoutBinding
import com.zennora.reader.jinshu.module_mine.viewmodel.AddAddressActivityViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils

/**
 * 描述：收货地址
 */
class AddAddressActivity :
    BaseViewBindingActivity<ActivityAddAddressLayoutBinding>() {

    companion object {
        /**操作类型 添加、更新**/
        const val OPERATOR_ADD = "operator_add"
        /**
         * Result extra telling the caller whether the returned bean was added or edited.
         */
        const val OPERATOR_EDIT = "operator_edit"
        const val KEY_OPERATOR = "key_operator"
        const val KEY_ADDRESS_BEAN = "key_address_bean"

        /**
         * Only the bean is put into the intent, never an operator; onCreate derives add or edit
         * mode from whether this extra is null.
         */
        @JvmStatic
        fun createIntent(context: Context, addressBean: AddressBean?): Intent {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra(KEY_ADDRESS_BEAN, addressBean)
            return intent
        }
    }

    private val viewModel: AddAddressActivityViewModel by viewModels()
    /**
     * Reassigned in onCreate before any click can read it.
     */
    private var operator: String = OPERATOR_ADD

    /**
     * Non-null once onCreate has run, because a placeholder is created when no bean was passed.
     */
    private var addressBean: AddressBean? = null

    /**
     * checkedRadioButtonId is -1 when no radio is checked. isNotBlank treats whitespace-only text
     * as empty, so a field holding "  " keeps the button disabled.
     */
    private fun refreshSubmitButton() {
        val address = mViewBinding.etAaalAddress.text.toString()
        val door = mViewBinding.etAaalDoor.text.toString()
        val person = mViewBinding.etAaalPerson.text.toString()
        val mobile = mViewBinding.etAaalMobile.text.toString()
        val sex = -1 != mViewBinding.rgAaalSex.checkedRadioButtonId
        mViewBinding.btnAaalSave.isEnabled =
            address.isNotBlank() && door.isNotBlank() && person.isNotBlank()
                    && mobile.isNotBlank() && sex
    }

    /**
     * setText triggers each field's TextWatcher. Checking male goes through the radio group
     * listener and writes the male code into the bean. The button ends disabled because all four
     * fields are now empty.
     */
    private fun clearInputs() {
        mViewBinding.etAaalAddress.setText("")
        mViewBinding.etAaalDoor.setText("")
        mViewBinding.etAaalPerson.setText("")
        mViewBinding.etAaalMobile.setText("")
        mViewBinding.rgAaalSex.check(R.id.rb_aaal_male)
        refreshSubmitButton()
    }

    /**
     * Any code that Sex.fromCode does not map to FEMALE checks male. Because initView has already
     * attached listeners, the check writes the sex code back into the bean and the setText calls
     * refresh the button.
     */
    private fun fillForm(bean: AddressBean?) {
        if (bean == null) return
        mViewBinding.etAaalAddress.setText(bean.address ?: "")
        mViewBinding.etAaalDoor.setText(bean.door ?: "")
        mViewBinding.etAaalPerson.setText(bean.username ?: "")
        mViewBinding.etAaalMobile.setText(bean.userMobile ?: "")
        if (Sex.fromCode(bean.userSex) == Sex.FEMALE) {
            mViewBinding.rgAaalSex.check(R.id.rb_aaal_female)
        } else {
            mViewBinding.rgAaalSex.check(R.id.rb_aaal_male)
        }
        refreshSubmitButton()
    }

    override fun inflateBinding(): ActivityAddAddressLayoutBinding {
        return ActivityAddAddressLayoutBinding.inflate(layoutInflater)
    }

    private fun closeActivity() {
        finish()
    }

    private fun onClearClick() {
        clearInputs()
    }

    /**
     * Sex is not copied here because onSexChecked writes it into the bean as soon as the selection
     * changes. Text is stored untrimmed.
     */
    private fun onSaveClick() {
        val address = mViewBinding.etAaalAddress.text.toString()
        val door = mViewBinding.etAaalDoor.text.toString()
        val person = mViewBinding.etAaalPerson.text.toString()
        val mobile = mViewBinding.etAaalMobile.text.toString()
        addressBean?.address = address
        addressBean?.door = door
        addressBean?.username = person
        addressBean?.userMobile = mobile
        // The bean is non-null after onCreate, so this branch runs and dispatches on the mode
        // fixed at creation.
        addressBean?.let {
            if (operator == OPERATOR_ADD) {
                viewModel.addAddress(it)
            } else {
                viewModel.updateAddress(it)
            }
        }
    }

    /**
     * The button is refreshed for every change. An id other than the two radios, such as -1 when
     * the check is cleared, leaves userSex unchanged.
     */
    private fun onSexChecked(checkedId: Int) {
        refreshSubmitButton()
        if (checkedId == R.id.rb_aaal_male) {
            addressBean?.userSex = Sex.MALE.code
        } else if (checkedId == R.id.rb_aaal_female) {
            addressBean?.userSex = Sex.FEMALE.code
        }
    }

    private fun observeViewModel() {
        // Loading disables the button so a second tap cannot start another request while one is
        // pending.
        viewModel.addAddressResult().observe(this, Observer { uiState ->
            when (uiState) {
                is UIState.Loading -> {
                    mViewBinding.btnAaalSave.isEnabled = false
                }
                is UIState.Success -> {
                    // Replaces the placeholder id -1 with the id from the response. It falls back
                    // to 0 when the data or its id is null.
                    addressBean?.addressId = uiState.data?.addressId ?: 0
                    val intent = Intent()
                    intent.putExtra(KEY_OPERATOR, operator)
                    intent.putExtra(KEY_ADDRESS_BEAN, addressBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is UIState.Error -> {
                    // Re-enabling assumes the form is still complete, which held when save was
                    // tapped.
                    mViewBinding.btnAaalSave.isEnabled = true
                    ToastUtils.show(uiState.exception.errorMsg)
                }
                else -> {}
            }
        })

        // On success the bean is returned as edited, keeping its existing addressId.
        viewModel.updateAddressResult().observe(this, Observer { uiState ->
            when (uiState) {
                is UIState.Loading -> {
                    mViewBinding.btnAaalSave.isEnabled = false
                }
                is UIState.Success -> {
                    val intent = Intent()
                    intent.putExtra(KEY_OPERATOR, operator)
                    intent.putExtra(KEY_ADDRESS_BEAN, addressBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is UIState.Error -> {
                    mViewBinding.btnAaalSave.isEnabled = true
                    ToastUtils.show(uiState.exception.errorMsg)
                }
                else -> {}
            }
        })
    }

    /**
     * All listeners call back into the refresh and sex handlers above, so they must be attached
     * before fillForm sets any values.
     */
    private fun initView() {
        mViewBinding.tlAddl.setOnLeftClickListener {
            closeActivity()
        }
        mViewBinding.tvAaalClear.setOnClickListener {
            onClearClick()
        }
        mViewBinding.btnAaalSave.setOnClickListener {
            onSaveClick()
        }
        mViewBinding.rgAaalSex.setOnCheckedChangeListener { _, checkedId ->
            onSexChecked(checkedId)
        }
        mViewBinding.etAaalAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

        })
        mViewBinding.etAaalDoor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

        })
        mViewBinding.etAaalPerson.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

        })
        mViewBinding.etAaalMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

        })
        // Applies the current page-mode colours once when the view is set up.
        refreshUIWithNightChange()
    }

    /**
     * Order matters: the bean and mode are resolved first, listeners and observers are attached
     * next, and the form is filled last so that its programmatic changes reach the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressBean = intent.getParcelableExtra(KEY_ADDRESS_BEAN)
        // Checked before the placeholder is created, because afterwards addressBean is never null.
        operator = if (addressBean == null) OPERATOR_ADD else OPERATOR_EDIT
        if (addressBean == null) {
            // Id -1 and sex -1 are the placeholder values for a new address. A successful add
            // overwrites the id, and a radio check overwrites the sex.
            addressBean = AddressBean(addressId = -1, userSex = -1)
        }
        StatusBarUtils2.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAddl)
        initView()
        observeViewModel()
        // In add mode this still runs with the placeholder: its null strings become empty text,
        // and its sex code checks a radio.
        fillForm(addressBean)
    }

    /**
     * Each call resolves colours from the current PageModeUtils mode. Titles use
     * textResColor333333, input text uses textResColor666666, and the bottom bar and title bar
     * backgrounds use bgResFFFFFF.
     */
    override fun refreshUIWithNightChange() {
        mViewBinding.llAaalBottom.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().bgResFFFFFF
            )
        )

        mViewBinding.tlAddl.setTitleTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor333333
            )
        )
        mViewBinding.tlAddl.setBackGroundColorTint(PageModeUtils.getCurrentMode().bgResFFFFFF)

        mViewBinding.tvAaalAddressTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor333333
            )
        )
        mViewBinding.etAaalAddress.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor666666
            )
        )
        mViewBinding.tvAaalDoorTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor333333
            )
        )
        mViewBinding.etAaalDoor.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor666666
            )
        )
        mViewBinding.tvAaalSexTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor333333
            )
        )
        mViewBinding.etAaalPerson.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor666666
            )
        )
        mViewBinding.tvAaalPersonTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor333333
            )
        )
        mViewBinding.etAaalMobile.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().textResColor666666
            )
        )
    }
}
