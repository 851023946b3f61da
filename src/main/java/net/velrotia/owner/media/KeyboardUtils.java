/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager; hideKeyboard
 * picks a view from the activity and passes it on to hideKeyboardForView.
 */
package net.velrotia.owner.media;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 隐藏页面上的软键盘；没有焦点视图时用窗口的根视图
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view carries the activity window's token, so hiding still works when no
            // view has focus.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboardForView(activity, view);
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyboardForView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus is requested first because showSoftInput acts on the focused view;
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
