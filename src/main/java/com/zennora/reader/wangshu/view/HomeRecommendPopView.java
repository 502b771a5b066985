/*
 * Shows a centered list of recommended books. Each row offers to add its book to the shelf or,
 * once added, to read it, and buttons below close the popup or add every book at once. books comes
 * from the two-argument constructor and is handed to MyRecycleAdapter in onCreate. Rows and the
 * add-all path both consult isCollected, and a row sets it when it adds its book. Statistics go
 * through the three send*Stat methods, reached from rows via static report helpers, and dismissal
 * is forwarded to listeners held by listenerOwner, which IDialogSupport exposes.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.ItemHomeRecommendPopBinding;
import com.zennora.reader.wangshu.databinding.WsHomeRecommendPopLayoutBinding;
import com.zennora.reader.wangshu.dialog.DialogListenerOwner;
import com.zennora.reader.wangshu.dialog.IDialogSupport;
import com.zennora.reader.wangshu.domain.request.BookBean;
import com.zennora.reader.wangshu.domain.request.CollectRequest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 首页推荐弹窗
public class HomeRecommendPopView extends CenterPopupView implements IDialogSupport {

    public WsHomeRecommendPopLayoutBinding binding;
    /**
     * addBooksToShelf iterates this list directly, so it has to be non-null before the add-all
     * button is used.
     */
    public List<ContentPopBean.OperateBookInfoBean> books;
    /**
     * Holds the listeners told about dismissal; handed out through getListenerOwner.
     */
    public DialogListenerOwner listenerOwner = new DialogListenerOwner();


    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // books must already be set here, and the single-argument constructor leaves it null.
        MyRecycleAdapter adapter = new MyRecycleAdapter(books);
        binding.recyclerView.setAdapter(adapter);
        // A tap on the row itself opens the reader; the action button gets its own listener in
        // onBindViewHolder.
        adapter.setOnItemClickListener(this::onBookClicked);
        binding.closeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewStat.getInstance().reportClick("", "wkr337", "wkr33708", "wkr3370802", null, System.currentTimeMillis(), null);
                dismiss();
            }
        });

        binding.addAllButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addBooksToShelf();
                // The shelf requests are started before the popup closes.
                dismiss();
            }
        });
        NewStat.getInstance().reportShow("", "wkr337", "wkr337015", "wkr33701503", null, System.currentTimeMillis(), null);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_home_recommend_pop_layout;
    }


    @Override
    public void onDismiss() {
        // Tells every listener registered through listenerOwner that the popup closed.
        listenerOwner.notifyDismissListeners();
    }

    @Override
    public void show2() {
        // IDialogSupport entry point; it only shows the popup.
        show();
    }

    /**
     * Sends one click event, then one add-shelf stat for each book not yet collected, and adds
     * those books in a single batch. With three books, one of them collected, it sends two stats
     * and a batch of two. If every book is collected, no batch call is made. Each id must parse as
     * an int.
     */
    public void addBooksToShelf() {
        NewStat.getInstance().reportClick("", "wkr337", "wkr337015", "wkr33701503", null, System.currentTimeMillis(), null);

        List<ShelfInfoBean> infoList = new ArrayList<>();
        for (ContentPopBean.OperateBookInfoBean operateBookInfo : books) {
            if (operateBookInfo.isCollected) {
                continue;
            }
            sendAddShelfStat(operateBookInfo.id);
            // The chapter count starts at 0.
            ShelfInfoBean infoBean = new ShelfInfoBean.Builder(
                    2,
                    Integer.parseInt(operateBookInfo.id),
                    operateBookInfo.title,
                    operateBookInfo.cover
            ).setChapterCount(0).build();
            infoList.add(infoBean);
        }
        if (CollectionUtils.isNotEmpty(infoList)) {
            BookShelfApiUtil.batchCollectShelfItems(infoList, true);
        }
    }

    /**
     * Adds one book through CollectRequest, filling only the id, title, description, cover and
     * author; the remaining fields are 0 or empty.
     */
    public void collectBook(ContentPopBean.OperateBookInfoBean book) {
        CollectRequest.getInstance().addToBookShelf(new BookBean(book.id, book.title, book.desc, book.cover, book.authorName,
                0, "", 0));

    }

    // 加书架
    public final void sendAddShelfStat(String bookId) {
        // The position is recorded before the event is reported.
        NewStat.getInstance().recordPosition("wkr33708");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportCustomPosEvent("", "wkr337", "wkr33708", "wkr270101", null, System.currentTimeMillis(), jsonObject);
    }

    // 看书
    public final void sendReadStat(String bookId) {
        // Unlike sendAddShelfStat, this records a read position before reporting the click.
        NewStat.getInstance().recordReadPosition("wkr33708");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportClick("", "wkr337", "wkr33708", "wkr3370801", null, System.currentTimeMillis(), jsonObject);
    }

    // 曝光
    public final void sendExposureStat(String bookId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportShow("", "wkr337", "wkr33708", "wkr3370801", null, System.currentTimeMillis(), jsonObject);
    }


    /**
     * Ignores positions with no item. Otherwise it opens the reader at chapter 0 and then reports
     * the read. The id must parse as an int.
     */
    private void onBookClicked(BaseQuickAdapter<ContentPopBean.OperateBookInfoBean, ?> adapter, View view, int position) {
        ContentPopBean.OperateBookInfoBean book = adapter.getItem(position);
        if (book == null) {
            return;
        }
        JumpPageUtil.openReader(Integer.parseInt(book.id), 0);
        sendReadStat(book.id);
    }

    public HomeRecommendPopView(@NonNull Context context, List<ContentPopBean.OperateBookInfoBean> books) {
        super(context);
        this.books = books;
    }

    public HomeRecommendPopView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DialogListenerOwner getListenerOwner() {
        return listenerOwner;
    }

    public class MyRecycleAdapter extends BaseQuickAdapter<ContentPopBean.OperateBookInfoBean, DataBindingHolder<ItemHomeRecommendPopBinding>> {

        /**
         * Items are supplied through submitList at construction.
         */
        public MyRecycleAdapter(List<ContentPopBean.OperateBookInfoBean> data) {
            submitList(data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingHolder<ItemHomeRecommendPopBinding> holder, int position, @Nullable ContentPopBean.OperateBookInfoBean item) {
            ItemHomeRecommendPopBinding binding = holder.getBinding();
            if (item == null) {
                return;
            }
            binding.title.setText(item.title);
            // The label follows isCollected at bind time.
            binding.actionButton.setText(item.isCollected ? "去阅读" : "加书架");

            // Rebuilt on every bind and reads isCollected at click time, so after adding, the next
            // tap on the same button opens the reader.
            binding.actionButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (item.isCollected) {
                        // 去阅读
                        reportRead(HomeRecommendPopView.this, item.id);
                        ARouter
                                .getInstance()
                                .build("/reader/main/container")
                                .withInt("param_from", 10)
                                .withInt("book_id", Integer.parseInt(item.id))
                                .withInt("chapter_id", 0)
                                .navigation();
                    } else {
                        // 加书架
                        reportAddShelf(HomeRecommendPopView.this, item.id);
                        // Set before the request, so addBooksToShelf skips this item and the label
                        // stays 去阅读 when the row is rebound.
                        item.isCollected = true;
                        binding.actionButton.setText("去阅读");
                        collectBook(item);
                    }
                }
            });
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .into(binding.cover);
            binding.authorName.setText(item.authorName);
            binding.description.setText(item.desc);
            List<String> tags = item.tags;
            // Tags appear in list order, unlike ContentPopView, which swaps them; any beyond two
            // are ignored.
            if (tags != null && tags.size() > 0) {
                binding.firstTag.setVisibility(VISIBLE);
                binding.firstTag.setText(item.tags.get(0));
                if (item.tags.size() > 1) {
                    binding.secondTag.setVisibility(VISIBLE);
                    binding.secondTag.setText(item.tags.get(1));
                } else {
                    binding.secondTag.setVisibility(GONE);
                }
            } else {
                binding.firstTag.setVisibility(GONE);
                binding.secondTag.setVisibility(GONE);
            }
            // Reported on every bind, so a row bound again when scrolled back into view reports
            // again.
            reportExposure(HomeRecommendPopView.this, item.id);
        }

        @NonNull
        @Override
        public DataBindingHolder<ItemHomeRecommendPopBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout.
            return new DataBindingHolder<>(R.layout.item_home_recommend_pop, parent);
        }
    }

    /**
     * These static wrappers let the adapter call the outer popup's stat methods.
     */
    public static void reportAddShelf(HomeRecommendPopView view, String bookId) {
        view.sendAddShelfStat(bookId);
    }

    public static void reportRead(HomeRecommendPopView view, String bookId) {
        view.sendReadStat(bookId);
    }

    public static void reportExposure(HomeRecommendPopView view, String bookId) {
        view.sendExposureStat(bookId);
    }
}
