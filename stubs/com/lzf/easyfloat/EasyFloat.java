package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only): an in-page float. show() inflates the
 * layout into the current activity's window at the gravity and offset given, hands the view to the
 * caller, and lets it be dragged; with a RESULT_* side pattern it settles on the nearest side when
 * released. dismiss() removes the float of that tag.
 */
public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss() {
        dismiss(null);
    }

    public static void dismiss(String tag) {
        View view = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isShow(String tag) {
        View view = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        return view != null && view.getParent() != null;
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private String tag = DEFAULT_TAG;
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public void show() {
            Activity activity = findActivity(context);
            if (activity == null || layoutId == 0) {
                return;
            }
            // This stub removes an earlier float of the same tag and shows the new one, whereas
            // EasyFloat refuses to create a second float under a tag already in use.
            dismiss(tag);
            ViewGroup content = activity.findViewById(android.R.id.content);
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            content.addView(view, params);
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            if (dragEnable) {
                makeDraggable(view, content);
            }
            FLOATS.put(tag, view);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private void makeDraggable(View view, ViewGroup parent) {
            int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            final float[] last = new float[2];
            final boolean[] dragging = new boolean[1];
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last[0] = event.getRawX();
                        last[1] = event.getRawY();
                        dragging[0] = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - last[0];
                        float dy = event.getRawY() - last[1];
                        if (!dragging[0] && Math.hypot(dx, dy) < touchSlop) {
                            return false;
                        }
                        dragging[0] = true;
                        v.setTranslationX(v.getTranslationX() + dx);
                        v.setTranslationY(v.getTranslationY() + dy);
                        last[0] = event.getRawX();
                        last[1] = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging[0]) {
                            settle(v, parent);
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            });
        }

        /** Moves a released float onto the nearest side its side pattern allows. */
        private void settle(View view, ViewGroup parent) {
            // In this stub the float jumps to its side at once; EasyFloat animates the move.
            float left = view.getLeft() + view.getTranslationX();
            float top = view.getTop() + view.getTranslationY();
            float toRight = parent.getWidth() - view.getWidth() - left;
            float toBottom = parent.getHeight() - view.getHeight() - top;
            switch (sidePattern) {
                case RESULT_LEFT:
                    view.setTranslationX(view.getTranslationX() - left);
                    break;
                case RESULT_RIGHT:
                    view.setTranslationX(view.getTranslationX() + toRight);
                    break;
                case RESULT_TOP:
                    view.setTranslationY(view.getTranslationY() - top);
                    break;
                case RESULT_BOTTOM:
                    view.setTranslationY(view.getTranslationY() + toBottom);
                    break;
                case RESULT_HORIZONTAL:
                    view.setTranslationX(view.getTranslationX() + (left < toRight ? -left : toRight));
                    break;
                case RESULT_VERTICAL:
                    view.setTranslationY(view.getTranslationY() + (top < toBottom ? -top : toBottom));
                    break;
                case RESULT_SIDE:
                    if (Math.min(left, toRight) <= Math.min(top, toBottom)) {
                        view.setTranslationX(view.getTranslationX() + (left < toRight ? -left : toRight));
                    } else {
                        view.setTranslationY(view.getTranslationY() + (top < toBottom ? -top : toBottom));
                    }
                    break;
                // LEFT through AUTO_SIDE end here and stay where they were dropped in this stub,
                // whereas EasyFloat keeps those floats on their side even while they are dragged.
                default:
                    break;
            }
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
