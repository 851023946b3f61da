/* Stand-in for material-dialogs' GravityEnum (com.afollestad.materialdialogs): text alignment of a dialog part. */
package com.afollestad.materialdialogs;

import android.view.Gravity;

/**
 * 文字对齐方式。
 */
public enum GravityEnum {
    START, CENTER, END;

    /** 对应的 {@link Gravity} 值。 */
    int gravity() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}
