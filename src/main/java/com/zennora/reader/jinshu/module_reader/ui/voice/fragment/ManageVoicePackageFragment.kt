/*
 * Lists the user's voices: onViewCreated attaches a MangeVoiceListAdapter to the RecyclerView,
 * observes the view model's myVoiceState and then asks for the first page. A Success state
 * replaces the adapter's whole list, with a null list shown as empty; an Error state toasts its
 * message; any other state is ignored. newInstance packs the book's id, seq id, im and name into
 * the fragment's arguments.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.ui.voice.adapter.MangeVoiceListAdapter
import com.zennora.reader.jinshu.module_reader.ui.voice.viewmodel.VoiceCreateViewModel
import toast.ToastUtils

/**
 * A page of the voice pack screen: the voices the user has made (v3/voice/myvoice), with their
 * production state. The payload keys tell MangeVoiceListAdapter which part of a row to refresh.
 */
class ManageVoicePackageFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so each instance of the page keeps its
     * own voice state.
     */
    private val viewModel by viewModels<VoiceCreateViewModel>()
    private val voiceAdapter = MangeVoiceListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.reader_fragment_manage_voice_package, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_voice_package_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = voiceAdapter
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.myVoiceState.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Success -> voiceAdapter.submitList(it.data.list.orEmpty())
                is UIState.Error -> ToastUtils.show(it.error.errorMsg)
                else -> {}
            }
        }
        // Asks for page 1 with 20 voices.
        viewModel.requestMyvoice(1, PAGE_SIZE)
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(bookId: Int, seqId: Int, im: String, bookName: String) = ManageVoicePackageFragment().apply {
            arguments = Bundle().apply {
                putInt("book_id", bookId)
                putInt("seq_id", seqId)
                putString("im", im)
                putString("book_name", bookName)
            }
        }

        fun getShowManagePayload() = "show_manage"
        fun getHideManagePayload() = "hide_manage"
        fun getSelectStatusPayload() = "select_status"
    }
}
