/*
 * Shows a progress dialog whose only adjustable part is its message text and color. The layout is
 * inflated once in the constructor and the message view is cached, so the setters can be chained
 * in any order after construction. A click on the loadingDialogLL layout closes the dialog through
 * LoadingDismissListener.
 */
package net.velrotia.owner.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.velrotia.owner.R;

/**
 * 加载进度对话框
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.CommmonDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_progress_dialog, null);
        messageView = (TextView) view.findViewById(R.id.messageTV);
        view.findViewById(R.id.loadingDialogLL).setOnClickListener(new LoadingDismissListener(this));
        setContentView(view);
    }

    /**
     * 修改消息
     *
     * @param message 消息
     */
    public LoadingDialog setMessage(@NonNull CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置消息的文字颜色
     *
     * @param color 颜色资源ID
     */
    public LoadingDialog setMessageColor(@android.support.annotation.ColorRes int color) {
        // The argument is a color resource ID, resolved to a color through the stored context.
        messageView.setTextColor(context.getResources().getColor(color));
        return this;
    }

}
