/* Stand-in for material-dialogs' MaterialDialog under the mangled name m (with m.a_2 = its Builder, m.b = its ButtonCallback), as OwnerInfoActivity and VersionDialogCallback write it. */
package com.afollestad.materialdialogs;

import android.content.Context;

/**
 * 混淆名 m 的对话框，就是一个 {@link MaterialDialog}。
 */
public class m extends MaterialDialog {

    protected m(MaterialDialog.Builder builder) {
        super(builder);
    }

    /**
     * 混淆名，即 MaterialDialog.Builder；造出的对话框是 {@link m}。
     */
    public static class a_2 extends MaterialDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** 即 theme(Theme)，主题用混淆名 t。 */
        public a_2 a(t theme) {
            theme(theme.theme());
            return this;
        }

        @Override
        MaterialDialog build() {
            return new m(this);
        }
    }

    /**
     * 混淆名，即 MaterialDialog.ButtonCallback：b 是 onPositive，c 是 onNegative，参数是 {@link m}。
     */
    public abstract static class b extends MaterialDialog.ButtonCallback {

        @Override
        public void onPositive(MaterialDialog dialog) {
            if (dialog instanceof m) {
                b((m) dialog);
            } else {
                super.onPositive(dialog);
            }
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            if (dialog instanceof m) {
                c((m) dialog);
            } else {
                super.onNegative(dialog);
            }
        }

        /** 即 onPositive。 */
        public void b(m dialog) {
        }

        /** 即 onNegative。 */
        public void c(m dialog) {
        }
    }
}
