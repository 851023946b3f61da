/* Stand-in for material-dialogs' MaterialDialog under the mangled name n (only its Builder n.a_2), as TechnicianOrderDetailActivity writes it. */
package com.afollestad.materialdialogs;

import android.content.Context;

/**
 * 混淆名 n：调用方只用它的 Builder（{@link a_2}），造出的是普通的 {@link MaterialDialog}。
 */
public final class n {

    private n() {
    }

    /**
     * 单个按钮的回调，只带对话框。
     */
    public interface OnButtonClick {
        void onClick(MaterialDialog dialog);
    }

    /**
     * 混淆名，即 MaterialDialog.Builder：各成员交给 {@link MaterialDialog.Builder} 去做。
     */
    public static class a_2 {
        private final MaterialDialog.Builder builder;

        public a_2(Context context) {
            builder = new MaterialDialog.Builder(context);
        }

        /** 即 theme(Theme)。 */
        public a_2 a(t theme) {
            builder.theme(theme.theme());
            return this;
        }

        /** 即 content(CharSequence)。 */
        public a_2 b(CharSequence content) {
            builder.content(content);
            return this;
        }

        /** 即 contentColorRes(int)。 */
        public a_2 l(int colorRes) {
            builder.l(colorRes);
            return this;
        }

        /** 即 positiveText(CharSequence)。 */
        public a_2 c(CharSequence text) {
            builder.positiveText(text);
            return this;
        }

        /** 即 positiveColorRes(int)。 */
        public a_2 x(int colorRes) {
            builder.positiveColorRes(colorRes);
            return this;
        }

        /** 即 negativeText(CharSequence)。 */
        public a_2 e(CharSequence text) {
            builder.negativeText(text);
            return this;
        }

        /** 即 negativeColorRes(int)。 */
        public a_2 B(int colorRes) {
            builder.negativeColorRes(colorRes);
            return this;
        }

        /** 即 onPositive：点确定按钮时调用。 */
        public a_2 a(final OnButtonClick callback) {
            builder.a(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    callback.onClick(dialog);
                }
            });
            return this;
        }

        /** 即 onNegative：点取消按钮时调用。 */
        public a_2 b(final OnButtonClick callback) {
            builder.b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    callback.onClick(dialog);
                }
            });
            return this;
        }

        /** 即 show()。 */
        public MaterialDialog i() {
            return builder.show();
        }
    }
}
