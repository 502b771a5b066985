/*
 * Builds a recommendation page's bottom bar from an inflated data-binding layout: a seek bar, a
 * collect star with its label, a next button and an optional guide pop. Every constructor calls
 * initViews, which inflates the layout into this frame and wires the entry and next clicks to the
 * BottomListener. bindContent then stores the content bean and final-chapter flag that later calls
 * read. setCollectVisibleStatus wires the collect taps, which report toggles through
 * onBottomStateChanged. setGuidePop marks the pop as shown, so setBottomSwitchHide will also show
 * or hide it.
 */
package com.zennora.reader.wangshu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewNewBinding;
import com.zennora.reader.wangshu.listener.BottomListener;

public class RecommentBottomViewNew extends FrameLayout {
    /**
     * Assigned in initViews during construction; the setters still return early while it is null.
     */
    public WsLayoutRecommentBottomViewNewBinding binding;
    /**
     * Supplied by bindContent; setCollectState and updateCollectButton read it without a null
     * check, so bindContent must run before them.
     */
    public RecommentContentBean contentBean;
    /**
     * Becomes true only in setGuidePop and is never reset here; while true, setBottomSwitchHide
     * also toggles the guide pop.
     */
    public boolean guidePopShown = false;
    public BottomListener bottomListener;
    /**
     * Stored by bindContent; when true, the next label, button and arrow stay gone whatever
     * visibility setBottomSwitchHide is given.
     */
    public boolean isFinalChapter;

    /**
     * Forwards touches near the seek bar to it, clamped to its horizontal bounds and centred vertically.
     */
    private boolean forwardSeekTouch(View v, MotionEvent event) {
        // The seek bar's hit rectangle in its parent's coordinates, used both for the vertical
        // band test and to shift x.
        Rect bound = new Rect();
        binding.seekBar.getHitRect(bound);
        // Touches more than 500 px above or below the bar are not consumed; e.g. with top 1000 and
        // bottom 1040, y from 500 to 1540 passes.
        if (event.getY() < bound.top - 500 || event.getY() > bound.bottom + 500) {
            return false;
        }

        // The forwarded event is pinned to the bar's vertical centre; height >> 1 halves it, e.g.
        // top 1000 and height 40 give y = 1020.
        float y = bound.top + (bound.height() >> 1);
        // x is shifted by the bar's left edge and clamped to 0..width, so touches past either end
        // drag to that end; e.g. left 32, width 600 and event x 700 give 668, clamped to 600.
        float x = event.getX() - bound.left;
        if (x < 0) {
            x = 0;
        } else if (x > bound.width()) {
            x = bound.width();
        }
        // The copy keeps the original down time, event time, action and meta state with only the
        // coordinates replaced, so down, move and up sequences reach the seek bar in order.
        MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                event.getAction(), x, y, event.getMetaState());

        // The seek bar's result becomes the touch listener's, so the touch area consumes the
        // gesture only when the seek bar does.
        boolean handled = binding.seekBar.onTouchEvent(evt);
        // obtain takes the event from the framework's pool, so it is recycled once the seek bar
        // has handled it.
        evt.recycle();
        return handled;
    }

    /**
     * With visible true, shows the collect controls and collection group, plus the guide pop once
     * setGuidePop has run. It also sets the seek bar's bottom margin to 4 dp, or 2 dp when hiding.
     */
    public void setBottomSwitchHide(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.collectArea.setVisibility(visible ? VISIBLE : GONE);
        binding.tvCollect.setVisibility(visible ? VISIBLE : GONE);
        binding.ivCollect.setVisibility(visible ? VISIBLE : GONE);
        binding.collectionGroup.setVisibility(visible ? VISIBLE : GONE);
        if (guidePopShown) {
            binding.guidePopLayout.setVisibility(visible ? VISIBLE : GONE);
        }
        // The cast needs the seek bar's params to be this frame's LayoutParams type;
        // setLayoutParams is what makes the new margin trigger a relayout.
        LayoutParams seekBarParams = (LayoutParams) binding.seekBar.getLayoutParams();
        seekBarParams.bottomMargin = ScreenUtils.dp2px(visible ? 4 : 2);
        binding.seekBar.setLayoutParams(seekBarParams);

        if (isFinalChapter) {
            binding.nextLabel.setVisibility(GONE);
            binding.btnNext.setVisibility(GONE);
            binding.nextArrow.setVisibility(GONE);
        } else {
            binding.nextLabel.setVisibility(visible ? VISIBLE : GONE);
            binding.btnNext.setVisibility(visible ? VISIBLE : GONE);
            binding.nextArrow.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    /**
     * 1 means collected and any other value means not collected; the stored flag and the star are
     * updated together.
     */
    public void setCollectState(int isCollect) {
        if (binding == null) {
            return;
        }
        contentBean.isCollect = isCollect;
        updateCollectButton();
    }

    /**
     * Sets the star's selected state, background and label from isCollect; the star's click
     * handler later reads that selected state to decide which way to toggle.
     */
    public final void updateCollectButton() {
        if (contentBean.isCollect == 1) {
            binding.ivCollect.setSelected(true);
            binding.ivCollect.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable);
            binding.tvCollect.setText(getContext().getString(R.string.has_add_shelf));
        } else {
            binding.ivCollect.setSelected(false);
            binding.ivCollect.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable_not);
            binding.tvCollect.setText(getContext().getString(R.string.add_book_shelf));
        }
    }

    public void setBottomListener(BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * Touches forwarded from the touch area also reach this listener, since they go through the
     * seek bar's own onTouchEvent.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        if (binding == null) {
            return;
        }
        binding.seekBar.setOnSeekBarChangeListener(listener);
    }


    /**
     * Inflates the layout and attaches it to this frame, then wires clicks. The next label and
     * arrow call btnNext.performClick, so all three reach the same handler. With no listener set,
     * these taps do nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.ws_layout_recomment_bottom_view_new, this, true);

        binding.collectionEntry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (bottomListener != null) {
                    bottomListener.onBottomShown();
                }
            }
        });

        // Every touch on the larger touch area is offered to forwardSeekTouch, which lets the seek
        // bar be dragged from around it.
        binding.seekTouchArea.setOnTouchListener((v, event) -> forwardSeekTouch(v, event));
        binding.nextLabel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.btnNext.performClick();
            }
        });
        binding.btnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                if (bottomListener != null) {
                    bottomListener.onBottomHidden();
                }
            }
        });
        binding.nextArrow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.btnNext.performClick();
            }
        });
    }

    /**
     * Each constructor inflates at once, so the binding exists before any setter runs.
     */
    public RecommentBottomViewNew(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public RecommentBottomViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RecommentBottomViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The bean and flag are stored before the binding check. The collection group shows only for a
     * non-empty collection title. The title text is formatted from the collection title, position
     * and episode total.
     */
    public void bindContent(RecommentContentBean data, boolean isFinalChapter) {
        this.contentBean = data;
        this.isFinalChapter = isFinalChapter;
        if (binding == null) {
            return;
        }
        binding.collectionGroup.setVisibility(StringUtils.isEmpty(contentBean.collectionTitle) ? GONE : VISIBLE);

        updateCollectButton();

        binding.tvCollectionTitle.setText(getResources().getString(R.string.ws_recomment_collection_title_bottom_tips2,
                contentBean.collectionTitle, contentBean.positionOrder, contentBean.episodeTotalNumber));


        binding.nextLabel.setVisibility(isFinalChapter ? GONE : VISIBLE);
        binding.btnNext.setVisibility(isFinalChapter ? GONE : VISIBLE);
        binding.nextArrow.setVisibility(isFinalChapter ? GONE : VISIBLE);
    }

    /**
     * Makes the collect area, star and label visible and installs their click handlers; calling it
     * again replaces the earlier handlers.
     */
    public void setCollectVisibleStatus(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.collectArea.setVisibility(VISIBLE);
        binding.ivCollect.setVisibility(VISIBLE);
        binding.tvCollect.setVisibility(VISIBLE);


        // The star is refreshed only once bindContent has supplied a bean.
        if (contentBean != null) {
            updateCollectButton();
        }
        // The area and the label forward to the star, so all three share the toggle below.
        binding.collectArea.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.ivCollect.performClick();
            }
        });
        binding.tvCollect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.ivCollect.performClick();
            }
        });
        // Flips the star's selected state and reports the new value. With no listener or no bean,
        // a tap leaves the star unchanged. contentBean.isCollect is not written here;
        // setCollectState is how the stored flag follows.
        binding.ivCollect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                if (bottomListener != null) {
                    if (view.isSelected()) {
                        if (contentBean != null) {
                            view.setSelected(false);
                            bottomListener.onBottomStateChanged(false);
                        }
                    } else {
                        if (contentBean != null) {
                            view.setSelected(true);
                            bottomListener.onBottomStateChanged(true);
                        }
                    }
                }
            }
        });
    }

    public void setBottomGroupVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.bottomGroup.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Set the maximum before the progress, since SeekBar clamps progress to its current maximum.
     */
    public void setPointSeekBarMax(int max) {
        if (binding == null) {
            return;
        }
        binding.seekBar.setMax(max);
    }

    public void setPointSeekBarProgress(int progress) {

        if (binding == null) {
            return;
        }
        binding.seekBar.setProgress(progress);
    }

    /**
     * A null extra leaves everything unchanged, guidePopShown included. The guide string is chosen
     * by whether extra.title is empty. The cover URL is built at 60 dp wide and quality 75.
     */
    public void setGuidePop(RecommentContentBean.RecommendExtra extra) {
        if (binding == null || extra == null) {
            return;
        }
        guidePopShown = true;
        binding.tvGuideText.setSelected(true);
        String showText = StringUtils.isEmpty(extra.title) ? getResources().getString(R.string.ws_collection_tv_book_guide_not_same) :
                getResources().getString(R.string.ws_collection_tv_book_guide_same_type_tips);
        binding.tvGuideText.setText(showText);
        String imageUrl = new ImageUrlUtils(extra.imageUrl).setSize(ScreenUtils.dp2px(60), 0).setQuality(75).build();
        // The same default image serves as Glide's placeholder while loading and as its fallback
        // when the built URL is null.
        Glide.with(getContext()).load(imageUrl).fallback(R.mipmap.common_mine_icon_publish_default_long).placeholder(R.mipmap.common_mine_icon_publish_default_long).into(binding.ivGuideCover);
        binding.guidePopLayout.setOnClickListener(v -> onGuideClick(v));
    }

    /**
     * bottomListener must be set before the guide pop is tapped.
     */
    private void onGuideClick(View v) {
        bottomListener.onBottomReset();
    }

    public void setGuidePopVisibleCountdown(String countdown) {
    }

    /**
     * Also sets the collect area's bottom margin to 12 dp while the pop shows and 20 dp while it
     * is hidden. The cast needs collectArea to sit in a ConstraintLayout.
     */
    public void setGuidePopVisibleStatus(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.guidePopLayout.setVisibility(visible ? VISIBLE : GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.collectArea.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dp2px(visible ? 12 : 20);
        binding.collectArea.setLayoutParams(layoutParams);
    }
}
