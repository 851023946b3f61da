/* Stand-in for material-dialogs' MaterialDialog and its Builder (com.afollestad.materialdialogs 0.x): a plain android.app.Dialog laid out in code from what the Builder was given. */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 对话框：标题、内容、进度条、列表、自定义视图和按钮按 {@link Builder} 给出的内容在代码里排好。
 * 按钮和列表项把对话框本身（以及位置、文字）交给调用方给的回调。
 * 有些调用方用的是混淆后的成员名（a、b、c、i 等），这里照写，每个都注明它代表的成员。
 */
public class MaterialDialog extends Dialog {

    private final Builder builder;
    private final TextView titleView;
    /** 单选列表当前选中的位置，-1 表示未选。 */
    private int selectedIndex;
    /** 进度条和 “当前/最大” 数字；没有进度时为 null。 */
    private ProgressBar progressBar;
    private TextView minMaxView;

    protected MaterialDialog(Builder builder) {
        super(builder.context, builder.theme.styleRes());
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setText(builder.title);
        titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        if (builder.titleColor != null) {
            titleView.setTextColor(builder.titleColor);
        }
        root.addView(titleView, matchWidth());

        if (builder.content != null) {
            TextView contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setText(builder.content);
            contentView.setGravity(builder.contentGravity.gravity());
            contentView.setPadding(0, dp(12), 0, dp(8));
            if (builder.contentColor != null) {
                contentView.setTextColor(builder.contentColor);
            }
            root.addView(contentView, matchWidth());
        }
        if (builder.progressMax >= 0) {
            root.addView(progressView(context), matchWidth());
        }
        if (builder.items != null) {
            root.addView(listView(context), matchWidth());
        }
        if (builder.customView != null) {
            View custom = builder.customView;
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(custom);
                custom = scrollView;
            }
            root.addView(custom, matchWidth());
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons, matchWidth());
        }

        setContentView(root);
        setCancelable(builder.cancelable);
    }

    /** 混淆名，即 getTitleView()：标题文字控件。 */
    public final TextView i() {
        return titleView;
    }

    /** 设置进度条的当前值，“当前/最大” 数字随之更新；没有进度条时不做任何事。 */
    public final void setProgress(int progress) {
        // With no progress bar this returns without effect, and on an indeterminate bar Android's
        // ProgressBar ignores the value; material-dialogs throws IllegalStateException in both
        // cases.
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
        if (minMaxView != null) {
            minMaxView.setText(progressBar.getProgress() + "/" + progressBar.getMax());
        }
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View progressView(Context context) {
        ProgressBar bar;
        if (builder.indeterminate) {
            bar = new ProgressBar(context);
        } else {
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(builder.progressMax);
        }
        progressBar = bar;
        if (builder.widgetColor != null) {
            Drawable drawable = builder.indeterminate ? bar.getIndeterminateDrawable() : bar.getProgressDrawable();
            if (drawable != null) {
                drawable.setColorFilter(builder.widgetColor, PorterDuff.Mode.SRC_IN);
            }
        }
        if (builder.indeterminate || !builder.showMinMax) {
            return bar;
        }
        // 显示 “当前/最大” 数字
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(bar, matchWidth());
        TextView minMax = new TextView(context);
        minMax.setGravity(Gravity.END);
        minMax.setText(bar.getProgress() + "/" + bar.getMax());
        minMaxView = minMax;
        box.addView(minMax, matchWidth());
        return box;
    }

    private ListView listView(Context context) {
        final boolean singleChoice = builder.singleChoiceCallback != null;
        final ListView list = new ListView(context);
        int layout = singleChoice ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_1;
        list.setAdapter(new ArrayAdapter<CharSequence>(context, layout, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (builder.itemColor != null && view instanceof TextView) {
                    ((TextView) view).setTextColor(builder.itemColor);
                }
                return view;
            }
        });
        if (singleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (selectedIndex >= 0 && selectedIndex < builder.items.length) {
                list.setItemChecked(selectedIndex, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItem(list, view, position);
            }
        });
        return list;
    }

    private void onItem(ListView list, View view, int which) {
        CharSequence text = builder.items[which];
        if (builder.singleChoiceCallback == null) {
            if (builder.autoDismiss) {
                dismiss();
            }
            if (builder.listCallback != null) {
                builder.listCallback.onSelection(this, view, which, text);
            }
            return;
        }
        int previous = selectedIndex;
        selectedIndex = which;
        if (builder.positiveText != null) {
            // 有确定按钮时，等按下确定再回调
            return;
        }
        // 回调返回 false 表示不接受这次选择，选中项退回原处
        if (!builder.singleChoiceCallback.onSelection(this, view, which, text)) {
            selectedIndex = previous;
            if (previous >= 0) {
                list.setItemChecked(previous, true);
            } else {
                list.clearChoices();
            }
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void addButton(LinearLayout buttons, CharSequence text, Integer color, final DialogAction action) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(action);
            }
        });
        buttons.addView(button);
    }

    private void onButton(DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            if (builder.callback != null) {
                builder.callback.onPositive(this);
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, which);
            }
            if (builder.singleChoiceCallback != null && selectedIndex >= 0) {
                builder.singleChoiceCallback.onSelection(this, null, selectedIndex, builder.items[selectedIndex]);
            }
        } else {
            if (builder.callback != null) {
                builder.callback.onNegative(this);
            }
            if (builder.onNegative != null) {
                builder.onNegative.onClick(this, which);
            }
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * 列表项点击回调。
     */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * 单选列表回调；返回 true 表示接受这次选择。
     */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * 单个按钮的回调，带上被点的按钮。
     */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * 按钮回调。
     */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    /**
     * 收集对话框的各部分，build / show 时造出 {@link MaterialDialog}。
     */
    public static class Builder {
        protected final Context context;
        Theme theme = Theme.LIGHT;
        CharSequence title;
        Integer titleColor;
        CharSequence content;
        Integer contentColor;
        GravityEnum contentGravity = GravityEnum.START;
        CharSequence[] items;
        Integer itemColor;
        ListCallback listCallback;
        ListCallbackSingleChoice singleChoiceCallback;
        int selectedIndex = -1;
        CharSequence positiveText;
        CharSequence negativeText;
        Integer positiveColor;
        Integer negativeColor;
        ButtonCallback callback;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        boolean autoDismiss = true;
        boolean cancelable = true;
        /** 进度条最大值，-1 表示没有进度条。 */
        int progressMax = -1;
        boolean indeterminate;
        boolean showMinMax;
        Integer widgetColor;
        View customView;
        boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        private int color(int colorRes) {
            return context.getResources().getColor(colorRes);
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = color(colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColor = color(colorRes);
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        /** 最后一个参数表示显示 “当前/最大”。 */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.showMinMax = showMinMax;
            return progress(indeterminate, max);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            // Content and items given before or after this stay and are laid out above the view,
            // whereas material-dialogs throws IllegalStateException from customView when content
            // or items are already set.
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** 只造出对话框，不显示。 */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        // ---- 以下是调用方写的混淆名 ----

        /** 即 cancelable(boolean)。 */
        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 即 contentGravity(GravityEnum)。 */
        public Builder b(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /** 即 titleColorRes(int)。 */
        public Builder c(int colorRes) {
            this.titleColor = color(colorRes);
            return this;
        }

        /** 即 titleColorRes(int)。 */
        public Builder f(int colorRes) {
            return c(colorRes);
        }

        /** 即 contentColorRes(int)。 */
        public Builder i(int colorRes) {
            this.contentColor = color(colorRes);
            return this;
        }

        /** 即 contentColorRes(int)。 */
        public Builder l(int colorRes) {
            return i(colorRes);
        }

        /** 即 itemColor(int)：列表文字颜色值。 */
        public Builder N(int color) {
            this.itemColor = color;
            return this;
        }

        /** 即 positiveColorRes(int)。 */
        public Builder x(int colorRes) {
            return positiveColorRes(colorRes);
        }

        /** 即 negativeColorRes(int)。 */
        public Builder B(int colorRes) {
            return negativeColorRes(colorRes);
        }

        /** 即 widgetColor(int)：进度条颜色值。 */
        public Builder D(int color) {
            this.widgetColor = color;
            return this;
        }

        /** 即 widgetColorRes(int)。 */
        public Builder E(int colorRes) {
            return D(color(colorRes));
        }

        /** 即 widgetColorRes(int)。 */
        public Builder O(int colorRes) {
            return D(color(colorRes));
        }
    }
}
