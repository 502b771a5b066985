/*
 * Shows a selected passage with its book and author, all taken from the launch extras. Tapping
 * save disables the button and sends the ids, the text and its start:end position to the
 * repository. onNoteSaved then either re-enables the button with a toast or ends the screen.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.data.bean.reader.SelectTextBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.SummarySaveResultBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderStudyShareActivityBinding;

import toast.ToastUtils;

/**
 * The excerpt card of a text selected in the reader: the text with its book and author. With
 * "is_save" the reader can keep it as a reading note (saved on the server); the screen then
 * closes with RESULT_OK.
 */
public class StudyShareActivity extends AppCompatActivity {
    public ReaderStudyShareActivityBinding binding;
    public String bookId;
    public String chapterId;
    public String authorId;
    public SelectTextBean selectText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.reader_study_share_activity);
        bookId = getIntent().getStringExtra("book_id");
        chapterId = getIntent().getStringExtra("chapter_id");
        authorId = getIntent().getStringExtra("book_author_id");
        // This is null when the extra is missing; the text view then shows "" and saveNote does
        // nothing.
        selectText = getIntent().getParcelableExtra("select_text");
        binding.tvSelectText.setText(selectText != null ? selectText.getContent() : "");
        binding.tvBookName.setText(getIntent().getStringExtra("book_name"));
        binding.tvAuthorName.setText(getIntent().getStringExtra("book_author_name"));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setVisibility(getIntent().getBooleanExtra("is_save", false) ? View.VISIBLE : View.GONE);
        binding.tvSave.setOnClickListener(v -> saveNote());
    }

    private void saveNote() {
        if (selectText == null) {
            return;
        }
        // Disabled so repeated taps send no more requests while one is pending; only a failed
        // result enables it again.
        binding.tvSave.setEnabled(false);
        // The position is sent as "start:end", so a selection from 120 to 180 is sent as
        // "120:180".
        ReaderRepository.getInstance().requestSaveSummary(bookId, chapterId, authorId, selectText.getContent(),
                selectText.getPostStart() + ":" + selectText.getPostEnd(), this::onNoteSaved);
    }

    private void onNoteSaved(DataResult<SummarySaveResultBean> result) {
        // A null result, a missing status or a non-success status all count as a failure.
        if (result == null || result.getResponseStatus() == null || !result.getResponseStatus().isSuccess()) {
            binding.tvSave.setEnabled(true);
            ToastUtils.show(R.string.reader_study_save_failed);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
