package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served by Central): a tab's message badge: a small red dot for "has message", or a red round count (99+ above
 * 99); hidden when there is neither.
 */
public class RoundMessageView extends FrameLayout {
    private final View dot;
    private final TextView count;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dot = new View(context);
        dot.setBackground(circle());
        addView(dot, new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.CENTER));
        count = new TextView(context);
        count.setTextColor(Color.WHITE);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth((int) (16 * density));
        count.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        count.setBackground(circle());
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER));
        dot.setVisibility(View.INVISIBLE);
        count.setVisibility(View.INVISIBLE);
    }

    private static GradientDrawable circle() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF44336);
        drawable.setCornerRadius(1000f);
        return drawable;
    }

    public void setMessageNumber(int number) {
        if (number > 0) {
            count.setText(number > 99 ? "99+" : String.valueOf(number));
            count.setVisibility(View.VISIBLE);
            dot.setVisibility(View.INVISIBLE);
        } else {
            count.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The later call wins here, so true hides a shown count and a count cleared to 0 leaves the
     * dot hidden; the library's view keeps both states, showing a positive count over the dot and
     * the dot again at 0.
     */
    public void setHasMessage(boolean hasMessage) {
        dot.setVisibility(hasMessage ? View.VISIBLE : View.INVISIBLE);
        if (hasMessage) {
            count.setVisibility(View.INVISIBLE);
        }
    }
}
