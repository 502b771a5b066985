/*
 * Collects the options and the chapters from two setters, which may be called before or after the
 * pop is created. refresh draws nothing until onCreate has found the views, and onCreate calls
 * refresh itself, so the data appears in either order. A tap on an option changes selectedNum and
 * redraws the options and price. Buy sends the chapter id, name and selectedNum to the listener,
 * and every dismissal calls onClose.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pop that buys chapters from the locked one on: one option per number of chapters the book
 * offers (the server's selected one first chosen), the price of the chosen number of locked
 * chapters, and a buy button. Closing it tells the listener.
 */
public class BuyChapterDialogView extends BottomPopupView {

    public interface OnBuyChapterDialogListener {
        void onBuyChapter(int chapterId, String chapterName, int chapterNum);

        void onClose();
    }

    /**
     * The chapter the purchase starts from; getPrice finds its position in chapters by chapter_id.
     */
    public final int chapterId;
    public final String chapterName;
    /**
     * The dialog's own lists, cleared and refilled on each setter call, so a later call replaces
     * the data rather than adding to it.
     */
    public final List<ComicPurchaseBean> purchases = new ArrayList<>();
    public final List<ChapterEntity> chapters = new ArrayList<>();
    public OnBuyChapterDialogListener listener;
    /**
     * Number of chapters chosen; set by setBuyChapterConfig and by option taps, and passed
     * unchanged to onBuyChapter.
     */
    public int selectedNum;
    public LinearLayout optionsLayout;
    public TextView priceTv;

    public BuyChapterDialogView(@NonNull Activity activity, int chapterId, String chapterName) {
        super(activity);
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    public void setListener(OnBuyChapterDialogListener listener) {
        this.listener = listener;
    }

    public void setBuyChapterConfig(List<ComicPurchaseBean> config) {
        purchases.clear();
        if (config != null) {
            purchases.addAll(config);
        }
        // An empty config gives 1; otherwise the first option's number, replaced by any option
        // marked selected, the last one winning if several are. Example: options 1, 10 and 50 with
        // 10 selected give 10.
        selectedNum = purchases.isEmpty() ? 1 : purchases.get(0).getUnlock_num();
        for (ComicPurchaseBean purchase : purchases) {
            if (purchase.isSelected()) {
                selectedNum = purchase.getUnlock_num();
            }
        }
        refresh();
    }

    public void setChapterEntities(List<ChapterEntity> chapterEntities) {
        chapters.clear();
        if (chapterEntities != null) {
            chapters.addAll(chapterEntities);
        }
        refresh();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_buy_chapter_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_buy_chapter_title)).setText(chapterName);
        // Until this line optionsLayout is null, which is what makes refresh return early.
        optionsLayout = findViewById(R.id.ll_buy_chapter_options);
        priceTv = findViewById(R.id.tv_buy_chapter_price);
        findViewById(R.id.iv_buy_chapter_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_buy_chapter_buy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyChapter(chapterId, chapterName, selectedNum);
            }
        });
        refresh();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    /** The price of the chosen number of chapters from the locked one on (unlocked ones are free). */
    public int getPrice() {
        // A chapterId missing from the list leaves start at -1, and the loop condition then stops
        // at once, giving a price of 0. Example: chapters A (unlocked), B (locked, 10), C (locked,
        // 15), D (unlocked), with chapterId B and selectedNum 3. The loop covers B, C and D, so
        // the price is 25. The range is also cut at the list's end.
        int start = -1;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).chapter_id == chapterId) {
                start = i;
                break;
            }
        }
        int price = 0;
        for (int i = Math.max(start, 0); start >= 0 && i < chapters.size() && i < start + selectedNum; i++) {
            if (chapters.get(i).unlocked == 0) {
                price += chapters.get(i).price;
            }
        }
        return price;
    }

    private void refresh() {
        if (optionsLayout == null) {
            return;
        }
        // Rebuilds every option on each call, so the highlight always follows the current
        // selectedNum; two options with the same number are both highlighted.
        optionsLayout.removeAllViews();
        for (ComicPurchaseBean purchase : purchases) {
            TextView option = new TextView(getContext());
            int num = purchase.getUnlock_num();
            option.setText(getContext().getString(R.string.reader_buy_chapter_option, num));
            option.setSelected(num == selectedNum);
            option.setTextColor(ContextCompat.getColor(getContext(), num == selectedNum ? R.color.reader_accent : R.color.color_333333));
            int padding = ScreenUtils.dp2px(10f);
            option.setPadding(padding, padding, padding, padding);
            option.setOnClickListener(v -> {
                // Each listener keeps its own option's num, and refresh redraws the options and
                // recomputes the price.
                selectedNum = num;
                refresh();
            });
            optionsLayout.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Recomputed on every refresh, so it follows both option taps and new chapter lists.
        priceTv.setText(getContext().getString(R.string.reader_buy_chapter_price, getPrice()));
    }
}
