/*
 * Builds a styled dialog from an inflated layout holding a title bar, a message and positive and
 * negative buttons. The constructor inflates the layout once and caches each child view, so every
 * setter only changes a view that has already been found and returns the dialog for chaining. A
 * click on the LL layout dismisses the dialog. The button listeners are whatever the caller
 * passes, and nothing here closes the dialog after a button click.
 */
package net.velrotia.owner.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.velrotia.owner.R;

/**
 * 通用对话框
 */
public class CommonDialog extends Dialog {

    /**
     * Kept only to resolve color resource IDs in the color setters.
     */
    private Context context;
    private RelativeLayout titleLayout;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public CommonDialog(Context context) {
        super(context, R.style.CommmonDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; setContentView below attaches it as the dialog's content.
        View view = inflater.inflate(R.layout.layout_common_dialog, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.LL);
        titleLayout = (RelativeLayout) view.findViewById(R.id.titleRL);
        titleView = (TextView) view.findViewById(R.id.titleTV);
        messageView = (TextView) view.findViewById(R.id.messageTV);
        positiveButton = (Button) view.findViewById(R.id.positiveBtn);
        negativeButton = (Button) view.findViewById(R.id.negativeBtn);
        // Clicks on the LL layout close the dialog through DialogDismissListener.
        contentLayout.setOnClickListener(new DialogDismissListener(this));
        setContentView(view);
    }

    /**
     * 修改标题可见性
     *
     * @param visibility 可见性
     */
    public CommonDialog setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
        return this;
    }

    /**
     * 修改标题的文字颜色
     *
     * @param color 颜色资源ID
     */
    public CommonDialog setTitleColor(@android.support.annotation.ColorRes int color) {
        // The argument is a color resource ID, not a color value; it is resolved to an actual
        // color here.
        titleView.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 修改标题
     *
     * @param title 标题
     */
    public CommonDialog setTitleText(@NonNull CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /**
     * 修改消息
     *
     * @param message 消息
     */
    public CommonDialog setMessage(@NonNull CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置消息的文字颜色
     *
     * @param color 颜色资源ID
     */
    public CommonDialog setMessageColor(@android.support.annotation.ColorRes int color) {
        messageView.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * GONE also frees the button's layout space; this method returns nothing, so it cannot sit
     * inside a chain of setters.
     */
    public void hideNegativeButton(int id) {
        negativeButton.setVisibility(View.GONE);
    }

    /**
     * 修改确定按钮的文字
     *
     * @param title 按钮的文字
     */
    public CommonDialog setPositiveText(String title) {
        positiveButton.setText(title);
        return this;
    }

    /**
     * 修改取消按钮的文字
     *
     * @param title 按钮的文字
     */
    public CommonDialog setNegativeText(String title) {
        negativeButton.setText(title);
        return this;
    }

    /**
     * 设置确定按钮的点击监听器
     */
    public CommonDialog setPositiveClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the dialog stays open after the click unless the listener
        // dismisses it.
        positiveButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置取消按钮的点击监听器
     */
    public CommonDialog setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        return this;
    }
}
