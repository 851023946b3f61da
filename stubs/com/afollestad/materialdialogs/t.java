/* Stand-in for material-dialogs' Theme under the mangled name t, as OwnerInfoActivity and TechnicianOrderDetailActivity write it. */
package com.afollestad.materialdialogs;

/**
 * 对话框的明暗主题（混淆名 t），与 {@link Theme} 一一对应。
 */
public enum t {
    LIGHT, DARK;

    /** 同名的 {@link Theme}。 */
    Theme theme() {
        return Theme.valueOf(name());
    }
}
