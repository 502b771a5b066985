/*
 * Draws one bottom-navigation tab for the tab-strip library, with an icon, a gradient title, a
 * round badge and a text badge inflated from one layout. setChecked swaps between the default and
 * selected drawables and colours and records the state. Later drawable setters repaint the icon
 * only when it matches that state. The tab's key, which can be set only once, decides whether
 * setHasMessage drives the text badge or the round badge.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_ui.ui.view.GradientTextView;
import com.zennora.reader.wangshu.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

public class WsNormalItemView extends BaseTabItem {

    public ImageView icon;
    public final GradientTextView title;
    public final RoundMessageView messageView;
    public final TextView messageText;
    /**
     * Null until setIconDrawables or setDefaultDrawable runs, in which case setChecked(false)
     * clears the icon.
     */
    public Drawable defaultDrawable;
    public Drawable selectedDrawable;
    public boolean checked;
    /**
     * ARGB colours: the first is used for the title while unchecked, and the two selected colours
     * feed the title's gradient.
     */
    public int textDefaultColor = 0xFFCCCCCC;
    public int selectedTextColor = 0xFFFFA820;
    public int selectedIconColor = 0xFFFF6742;
    /**
     * -1 means unset; setKey accepts only the first assignment.
     */
    public int key = -1;

    public WsNormalItemView(Context context) {
        this(context, null);
    }

    public WsNormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WsNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ws_layout_item_normal, this, true);

        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        messageView = findViewById(R.id.messages);
        messageText = findViewById(R.id.tv_messages);
    }

    /**
     * Reports itself to accessibility services as the library's NormalItemView.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return NormalItemView.class.getName();
    }


    /**
     * Loads both icons without applying either; the icon appears on the next setChecked call.
     */
    public void setIconDrawables(@DrawableRes int defaultIcon, @DrawableRes int selectedIcon, String titleText) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), defaultIcon);
        selectedDrawable = ContextCompat.getDrawable(getContext(), selectedIcon);
        title.setText(titleText);
    }

    /**
     * With hasMsg true and empty text, the previous text stays and is shown. INVISIBLE keeps the
     * badge's space in the layout while hidden.
     */
    public void setMessageText(String messageText, boolean hasMsg) {
        if (hasMsg) {
            if (!TextUtils.isEmpty(messageText)) {
                this.messageText.setText(messageText);
            }
            this.messageText.setVisibility(VISIBLE);
        } else {
            this.messageText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Takes effect on the next setChecked(true).
     */
    public void setSelectedColors(@ColorInt int selectedTextColor, @ColorInt int selectedIconColor) {
        this.selectedTextColor = selectedTextColor;
        this.selectedIconColor = selectedIconColor;
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            icon.setImageDrawable(selectedDrawable);//设置选中图标
            title.setSelectColor(selectedTextColor, selectedIconColor);//设置渐变文字
        } else {
            icon.setImageDrawable(defaultDrawable);//设置默认图标
            title.setUnSelectColor(textDefaultColor);//设置颜色
        }
        this.checked = checked;
    }

    public void setKey(int key) {
        // Later calls are ignored, e.g. setKey(3) then setKey(1) leaves the key at 3.
        if (this.key == -1) {
            this.key = key;
        }
    }

    @Override
    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        if (!checked) icon.setImageDrawable(defaultDrawable);
    }

    @Override
    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        if (checked) icon.setImageDrawable(selectedDrawable);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTextDefaultColor(@ColorInt int defaultColor) {
        textDefaultColor = defaultColor;
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // Key 3 shows the fixed text badge in place of the round badge.
        if (key == 3) {
            setMessageText("签到", hasMessage);
        } else {
            messageView.setHasMessage(hasMessage);
        }
    }

    @Override
    public void setMessageNumber(int number) {
        // Numbers always go to the round badge, whatever the key.
        messageView.setMessageNumber(number);
    }
}
