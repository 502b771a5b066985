package com.zennora.reader.jinshu.module_reader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The chapter's comments, opened by the reading screen (book_id, chapter_id, and
 * param_input_no_list when the chapter has none: then only the comment box opens, and the list
 * shows once a comment is added). Hosts ChapterReviewListFragment and its like animation layer.
 */
@Route(path = "/reader/chapterReviewActivity")
public class ChapterReviewActivity extends BaseActivity implements LikeAnimationLayout.Listener {

    public int bookId;
    public int chapterId;
    public boolean inputNoList;
    public LikeAnimationLayout likeLayout;

    @Override
    public void initViewModel() {
        bookId = getIntent().getIntExtra("book_id", 0);
        chapterId = getIntent().getIntExtra("chapter_id", 0);
        inputNoList = getIntent().getBooleanExtra("param_input_no_list", false);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_chapter_review, BR.vm, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCommentList(!inputNoList);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/reader/chapterReviewListFragment")
                .withInt("book_id", bookId).withInt("chapter_id", chapterId)
                .withBoolean("param_input_no_list", inputNoList).navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();
        LikeAnimationLayout layout = findViewById(R.id.like_layout);
        layout.setListener(this);
    }

    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout layout) {
        likeLayout = layout;
        likeLayout.setProvider(LikeProviderFactory.INSTANCE.create(this));
    }

    /** Shows the list (hidden while only the comment box is open). */
    public void showCommentList(boolean show) {
        findViewById(R.id.fragment).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** The like burst from the centre of view, in the like layer's coordinates. */
    public void doLikeAnimation(@NonNull View view) {
        if (isFinishing() || isDestroyed() || likeLayout == null) {
            return;
        }
        int[] viewPos = new int[2];
        int[] layoutPos = new int[2];
        view.getLocationOnScreen(viewPos);
        likeLayout.getLocationOnScreen(layoutPos);
        likeLayout.startLikeAnimation(viewPos[0] + view.getWidth() / 2, viewPos[1] - layoutPos[1] + view.getHeight() / 2);
    }
}
