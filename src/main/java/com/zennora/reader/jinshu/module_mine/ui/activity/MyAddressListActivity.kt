/*
 * Shows the user's addresses in a list where they can be added, edited and deleted, and, when
 * opened in return mode, lets the user pick one to send back to the caller. onCreate reads the
 * caller's extras and registers the launcher for the add/edit page, then builds the views,
 * attaches the view-model observers and requests the list. The list and delete results from the
 * view model update the adapter. The fields addressId, selectedAddress, selected and
 * deleteSelected collect what setResultAndFinish puts into the RESULT_OK Intent on each exit: back
 * press, the title bar's left button, or a row tap.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.permission.CommonCenterPermissionDialogFragment
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.adapter.MyAddressListAdapter
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyAddressListLayoutBinding
import com.zennora.reader.jinshu.module_mine.viewmodel.MyAddressListActivityViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils

class MyAddressListActivity : BaseViewBindingActivity<ActivityMyAddressListLayoutBinding>() {

    /**
     * Caller's current address id, 0 when the extra is absent; compared against edited rows and
     * deleted ids.
     */
    private var addressId = 0
    /**
     * When true, tapping a row returns that address and closes the page; when false, row taps do
     * nothing.
     */
    private var needReturn: Boolean = false
    /**
     * Row index of the last long-pressed item. A successful delete removes the row at this index
     * rather than looking up the id, so a second long press before the response arrives changes
     * which row is removed.
     */
    private var selectedPosition: Int = 0
    /**
     * Sent back under KEY_RESULT_BEAN; set by a row tap, or by an edit of the caller's current
     * address.
     */
    private var selectedAddress: AddressBean? = null
    /**
     * Becomes true once the caller's current address is deleted and is not reset afterwards.
     */
    private var deleteSelected: Boolean = false
    /**
     * True only after a row tap in return mode; an edit alone updates selectedAddress but leaves
     * this false.
     */
    private var selected: Boolean = false

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val adapter : MyAddressListAdapter by lazy {
        MyAddressListAdapter()
    }

    /**
     * Empty-state view that the adapter shows when it has no items.
     */
    private val stateView: WsDefaultView by lazy {
        WsDefaultView(this)
    }

    private val viewModel: MyAddressListActivityViewModel by viewModels()

    override fun inflateBinding(): ActivityMyAddressListLayoutBinding {
        return ActivityMyAddressListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Routes back presses through setResultAndFinish, so the caller receives the flags on this
     * exit too.
     */
    override fun onBackPressed() {
        setResultAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.setStatusBarMode(this, true)
        addressId = intent.getIntExtra(KEY_ADDRESS_ID, 0)
        needReturn = intent.getBooleanExtra(KEY_NEED_RETURN, false)
        // Applies an address added or edited on the AddAddressActivity page to the list
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled results, non-OK results and results without a bean are ignored.
            if (it == null || it.resultCode != RESULT_OK) return@registerForActivityResult
            val result = it.data?.getParcelableExtra<AddressBean>(AddAddressActivity.KEY_ADDRESS_BEAN) ?: return@registerForActivityResult
            val operator = it.data?.getStringExtra(AddAddressActivity.KEY_OPERATOR)
            // New addresses go to the top. Edits copy five fields onto the existing item with the
            // same addressId, so the list keeps its own instance.
            if (operator == AddAddressActivity.OPERATOR_ADD) {
                adapter.add(0, result)
            } else if (operator == AddAddressActivity.OPERATOR_EDIT) {
                adapter.items.forEachIndexed { index, _ ->
                    adapter.getItem(index)?.run {
                        if (this.addressId == result.addressId) {
                            this.address = result.address
                            this.door = result.door
                            this.username = result.username
                            this.userSex = result.userSex
                            this.userMobile = result.userMobile
                            adapter.notifyItemChanged(index)
                            // If the edited row is the caller's current address, it becomes
                            // selectedAddress so the caller gets the new data even without a tap.
                            if (this@MyAddressListActivity.addressId == this.addressId) {
                                this@MyAddressListActivity.selectedAddress = this
                            }
                            // Leaves the whole callback at the first matching id, so later rows
                            // are not scanned.
                            return@registerForActivityResult
                        }
                    }
                }
            }
        }
        // The launcher is registered above, before initView installs the click listeners that
        // launch it.
        initView()
        observeViewModel()
        requestAddressList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUIWithNightChange() {
        mViewBinding.run {
            // Re-tints the bottom bar and title bar for the current page mode, then rebinds every
            // row.
            clBottom.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(baseContext, PageModeUtils.getCurrentMode().bgResFFFFFF))
            tlAmall.setTitleTextColor(ContextCompat.getColor(baseContext, PageModeUtils.getCurrentMode().textResColor333333))
            tlAmall.setBackGroundColorTint(PageModeUtils.getCurrentMode().bgResFFFFFF)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    private fun setResultAndFinish() {
        val intent = Intent().apply {
            // Both flags are always written; the bean is added only when one was chosen or edited.
            this.putExtra(KEY_IS_DELETE_SELECTED, deleteSelected)
            this.putExtra(KEY_IS_SELECTED, selected)
            selectedAddress?.run {
                this@apply.putExtra(KEY_RESULT_BEAN, this)
            }
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun requestAddressList() {
        viewModel.requestAddressList()
    }

    private fun observeViewModel() {
        viewModel.getAddressListResult().observe(this) {
            // Loading states are ignored here; no loading dialog is shown for the list request.
            if (it is UIState.Loading) {
            } else if (it is UIState.Success) {
                // Clears the adapter before appending, so a repeated success replaces rows instead
                // of duplicating them.
                adapter.submitList(null)
                val data = it.data
                if (data.isNullOrEmpty()) {
                    // A null or empty list leaves the adapter empty, so stateView is shown with
                    // state 1, the same state initView sets.
                    stateView.setState(1)
                } else {
                    adapter.addAll(data)
                }
            } else if (it is UIState.Error) {
                ToastUtils.show(it.error.errorMsg)
            }
        }
        viewModel.getDeleteResult().observe(this) {
            val id = it.first
            val state = it.second
            if (state is UIState.Loading) {
                showLoading()
            } else if (state is UIState.Success) {
                dismissLoading()
                // Removes the row by the stored position, not by the deleted id.
                adapter.removeAt(selectedPosition)
                ToastUtils.show("删除成功")
                // Deleting the caller's current address is reported back through
                // KEY_IS_DELETE_SELECTED.
                if (id == addressId) {
                    deleteSelected = true
                }
            } else if (state is UIState.Error) {
                dismissLoading()
                ToastUtils.show(state.error.errorMsg)
            }
        }
    }

    private fun initView() {
        stateView.run {
            // Configures the empty-state icon, tip text, colour and size once, before the view is
            // attached as the adapter's empty view.
            stateView.setState(1)
            stateView.refreshView()
            stateView.setEmptyDataIcon(R.drawable.icon_address_location)
            stateView.setEmptyDataTips("没有收货地址")
            stateView.setEmptyTextColor(Color.parseColor("#333333"))
            stateView.setEmptyTextSize(18f)
        }
        adapter.isEmptyViewEnable = true
        adapter.emptyView = stateView
        mViewBinding.rvAddressList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (needReturn) {
                selectedAddress = adapter.getItem(position)
                selected = true
                setResultAndFinish()
            }
        }
        adapter.addOnItemChildClickListener(R.id.iv_item_imal_edit) { adapter, view, position ->
            val item = adapter.getItem(position)
            item ?: return@addOnItemChildClickListener
            // Opens the add/edit page with the tapped item; the result is applied by
            // resultLauncher's callback.
            resultLauncher.launch(AddAddressActivity.createIntent(this, item))
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            selectedPosition = position
            val item = adapter.getItem(position)
            // Returns true to consume the long press even when no item exists at that position.
            item ?: return@setOnItemLongClickListener true
            showDeleteDialog(item.addressId)
            true
        }
        mViewBinding.ivAddAddress.setOnClickListener {
            // Passing null opens the same page for a new address, which comes back as
            // OPERATOR_ADD.
            resultLauncher.launch(AddAddressActivity.createIntent(this, null))
        }
        mViewBinding.tlAmall.setOnLeftClickListener {
            setResultAndFinish()
        }
    }

    private fun showDeleteDialog(id: Int) {
        val commonDialog = CommonCenterPermissionDialogFragment.newInstance("提示", "确定要删除此地址吗？")
        commonDialog.setOnCommonDlgClickListener(object :
            CommonCenterPermissionDialogFragment.OnCommonDlgClickListener {
            override fun onPositiveClick() {
                // The delete request is sent only on confirmation; the negative button just closes
                // the dialog.
                viewModel.deleteAddress(id)
            }

            override fun onNegativeClick() {
            }

        })
        commonDialog.show(
            supportFragmentManager,
            CommonCenterPermissionDialogFragment::class.java.simpleName
        )
    }

    companion object {
        const val KEY_NEED_RETURN = "key_need_return"
        const val KEY_ADDRESS_ID = "key_address_id"
        const val KEY_RESULT_BEAN = "key_result_bean"
        const val KEY_IS_DELETE_SELECTED = "key_is_delete_selected"
        const val KEY_IS_SELECTED = "key_is_selected"

        /**
         * addressId is the id of the caller's current address, matched against rows for the edit and
         * delete flags. Omitting the extra reads as 0.
         */
        fun createIntent(context: Context, needReturn: Boolean, addressId: Int): Intent {
            // Both extras are always set, so the page reads exactly the values passed here.
            val intent = Intent(context, MyAddressListActivity::class.java).apply {
                this.putExtra(KEY_NEED_RETURN, needReturn)
                this.putExtra(KEY_ADDRESS_ID, addressId)
            }
            return intent
        }
    }

}
