/* Stand-in for material-dialogs' Theme (com.afollestad.materialdialogs): picks a light or dark Holo dialog theme. */
package com.afollestad.materialdialogs;

/**
 * 对话框的明暗主题。
 */
public enum Theme {
    LIGHT, DARK;

    /** 对应的系统对话框主题（标题由对话框自己画，所以不要系统标题栏）。 */
    int styleRes() {
        return this == DARK
                ? android.R.style.Theme_Holo_Dialog_NoActionBar
                : android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
    }
}
