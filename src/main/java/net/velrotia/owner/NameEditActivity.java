/*
 * Screen for editing an owner's name. It reads "name" and "ownerId" from the launching intent,
 * checks the trimmed field text on save, and passes it to an OwnerInfoPresenter built with the
 * owner id and this activity as callback. The presenter reports back through the callback methods.
 * onLoadStart and onFinish show and hide a progress dialog, and onError and onMessage show text in
 * a toast. onReload returns the field text as the activity result, posts a NameModifiedEvent and
 * closes the screen. onDestroy dismisses the dialog and calls cancel on the presenter.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.event.NameModifiedEvent;
import net.velrotia.owner.presenter.LoadingView;
import net.velrotia.owner.presenter.OwnerInfoPresenter;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.ReloadCallback;
import net.velrotia.owner.widgets.ClearEditText;

public class NameEditActivity extends BaseActivity implements View.OnClickListener, ReloadCallback {
    private ClearEditText nameEditText;
    private String ownerId;
    LoadingView editPresenter;
    private ProgressDialog progressDialog;
    /**
     * Null when the intent carries no "name" extra; the save branch checks for this before
     * comparing.
     */
    private String originalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalName = getIntent().getStringExtra("name");
        ownerId = getIntent().getStringExtra("ownerId");
        // Without an owner id the screen closes before the layout, dialog or presenter exist,
        // which is why onDestroy null-checks the dialog and the presenter.
        if (TextUtils.isEmpty(ownerId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_name_edit);
        nameEditText = (ClearEditText) findViewById(R.id.nameEdit);
        nameEditText.setText(originalName);
        // Moving the selection to the end places the cursor after the prefilled text, e.g. for
        // "Li" the cursor lands at index 2.
        CharSequence etext = nameEditText.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, etext.length());
        }

        findViewById(R.id.cancelDemandBtn).setOnClickListener(this);
        findViewById(R.id.saveBtn).setOnClickListener(this);

        editPresenter = new OwnerInfoPresenter(ownerId, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.submitting));
        progressDialog.setOnCancelListener(new NameEditCancelListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.saveBtn:
                // Trimming makes "   " count as empty, and makes "Li " equal to an original "Li",
                // so both cases show a toast and send no request.
                String name=nameEditText.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    Toast.makeText(this, R.string.cannot_empty_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no original name to compare against, any non-empty name is sent.
                if(originalName != null && name.equals(originalName)){
                    Toast.makeText(this, R.string.cannot_change_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                editPresenter.updateRealName(name);
                break;
            case R.id.cancelDemandBtn:
                finish();
                break;
        }
    }

    @Override
    public void onError(int errorCode, Exception excpetion) {
        // The exception's message is both logged and shown to the user unchanged.
        String errorMessage = excpetion.getMessage();
        Logger2.error(errorMessage);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadStart() {
        // The isShowing check keeps a second onLoadStart from calling show on a dialog that is
        // already visible.
        if(null != progressDialog && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if(null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if(null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // editPresenter is still null when onCreate returned early for a missing owner id.
        if (editPresenter != null) {
            editPresenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onReload() {
        // Both the result extra "name" and the posted NameModifiedEvent carry the field text as it is
        // now, untrimmed.
        String name = nameEditText.getText().toString();
        Toast.makeText(this, "编辑成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("name", name);
        // setResult has to come before finish for the caller to receive RESULT_OK and the name
        // extra.
        setResult(RESULT_OK, data);
        InstanceHolder.getInstance().post(new NameModifiedEvent(name));
        finish();
    }
}
