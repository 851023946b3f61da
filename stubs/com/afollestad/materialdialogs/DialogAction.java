/* Stand-in for material-dialogs' DialogAction (com.afollestad.materialdialogs): which dialog button was pressed. */
package com.afollestad.materialdialogs;

/**
 * 被点击的按钮。
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
