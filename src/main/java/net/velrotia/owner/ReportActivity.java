/*
 * Feedback form. onCreate binds the views and creates a ReportPresenter with this activity as its
 * LoadCallback. It then attaches listeners to back, submit, both editors' keyboard actions and the
 * content text, and focuses the content field. validateContent and submitReport are not private,
 * so those listener classes, which are given this activity, can reach them. submitReport passes
 * ownerId, content and qq to the presenter. The presenter reports back through the LoadCallback
 * methods: a lazily created dialog, toasts, and closing on onEmpty.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.owner.view.LoadCallback;
import net.velrotia.owner.presenter.ReportPresenter;
import net.velrotia.owner.presenter.VehicleSubmitter;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.LoadingDialog;

public class ReportActivity extends BaseActivity implements LoadCallback {

    @Bind(R.id.submitBtn)
    Button submit;

    @Bind(R.id.numText)
    TextView numText;

    @Bind(R.id.titleTV)
    TextView titleText;

    @Bind(R.id.contentEdit)
    EditText content;

    @Bind(R.id.qqEdit)
    EditText qq;

    private LoadingDialog loadingDialog = null;

    /**
     * Typed as VehicleSubmitter, so only submitInfo is used from it.
     */
    private VehicleSubmitter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_report);

        ButterKnife.bind(this);

        titleText.setText(R.string.title_activity_report);

        presenter = new ReportPresenter(this);

        findViewById(R.id.backBtn).setOnClickListener(new ReportCloseListener(this));

        // Labels the keyboard action on the last field as send and on content as next, so the two
        // editor listeners can tell the actions apart.
        qq.setImeActionLabel("提交", EditorInfo.IME_ACTION_SEND);

        qq.setOnEditorActionListener(new ReportEditorActionListener(this));
        submit.setOnClickListener(new ReportSubmitListener(this));

        content.setImeActionLabel("下一个", EditorInfo.IME_ACTION_NEXT);
        content.setOnEditorActionListener(new ReportEditorActionListener2(this));
        content.addTextChangedListener(new ReportTextWatcher(this));

        content.requestFocus();
    }


    /**
     * Returns false and shows a toast when content is empty or longer than 500 characters; a
     * length of 500 passes and 501 fails.
     */
    final boolean validateContent() {

        boolean isValid = false;

        if (TextUtils.isEmpty(content.getText())) {
            Toast.makeText(this, R.string.report_content_error, Toast.LENGTH_SHORT).show();
        } else if (content.getText().length() > 500) {
            Toast.makeText(this, R.string.report_content_too_lang, Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }

        return isValid;
    }

    public void submitReport() {
        // Reads raw text with no trimming or validation; a caller that wants the length check must
        // run validateContent first.
        String contentDesc = content.getText().toString();
        String qqNumber = qq.getText().toString();
        // Falls back to an empty ownerId when no one is logged in, and that empty value goes to
        // the presenter unchanged.
        String ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        presenter.submitInfo(ownerId, contentDesc, qqNumber);
    }

    @Override
    public void onLoadStart() {
        // The dialog is built on first use and reused, so repeated submissions show the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("正在提交...");
            // Touching outside the dialog cannot close it while the request runs.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void onFinish() {
        // Null when onLoadStart never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, Exception e) {
        // The same message is shown for every code and exception.
        Toast.makeText(this, "提交出现错误，请重试。", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty() {
        // onEmpty counts as a successful submission: the user is thanked and the form closes.
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
