/*
 * Lets the user edit the owner's gender. onCreate reads the current value and the owner id from
 * the launch intent and marks the matching radio button, and saving asks the presenter to update
 * the gender. The presenter reports through the ReloadCallback methods: onLoadStart and onFinish
 * show and hide a progress dialog, and onError and onMessage show toasts. onReload returns the
 * value to the caller, posts a SexModifiedEvent and closes the screen.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import net.velrotia.owner.event.SexModifiedEvent;
import net.velrotia.owner.presenter.LoadingView;
import net.velrotia.owner.presenter.OwnerInfoPresenter;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.ReloadCallback;

public class SexEditActivity extends BaseActivity implements View.OnClickListener, ReloadCallback {

    private RadioGroup sexGroup;
    private String ownerId;
    /**
     * Starts as the raw code from the intent, "1" or "0", and is replaced by the localized label
     * when one of those codes matches; onReload returns whatever this holds.
     */
    String sex;
    LoadingView presenter;
    private ProgressDialog progressDialog;
    Drawable checkedIcon;
    Button womenButton;
    Button manButton;
    /**
     * The gender sent on save and posted as 1 or 0; it starts false, and in onCreate only the code
     * "1" sets it true.
     */
    boolean male;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sex = getIntent().getStringExtra("sex");
        ownerId = getIntent().getStringExtra("ownerId");

        // Without an owner id, the screen closes before any layout, presenter or dialog is
        // created, which is why onDestroy null-checks both.
        if (TextUtils.isEmpty(ownerId)) {
            finish();
        } else {
            setContentView(R.layout.activity_sex_edit);
            sexGroup = (RadioGroup)findViewById(R.id.sexRadioGroup);
            findViewById(R.id.cancelDemandBtn).setOnClickListener(this);
            findViewById(R.id.saveBtn).setOnClickListener(this);
            womenButton = (RadioButton)findViewById(R.id.womenRadioButton);
            manButton = (RadioButton)findViewById(R.id.manRadioButton);

            presenter = new OwnerInfoPresenter(ownerId, this);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.submitting));
            progressDialog.setOnCancelListener(new SexEditCancelListener(this));
            checkedIcon = getResources().getDrawable(R.drawable.img_checked);
            // setCompoundDrawables draws nothing unless the bounds are set, so the icon is first
            // sized to its own minimum width and height.
            checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
            // Any value other than "1" or "0" leaves both buttons unmarked and sex unchanged.
            if(!TextUtils.isEmpty(sex)) {
                if (sex.equals("1")) {
                    manButton.setCompoundDrawables(null, null, checkedIcon, null);
                    womenButton.setCompoundDrawables(null, null, null, null);
                    manButton.setSelected(true);
                    male = true;
                    sex = getResources().getString(R.string.man);
                } else if (sex.equals("0")) {
                    manButton.setCompoundDrawables(null, null, null, null);
                    womenButton.setCompoundDrawables(null, null, checkedIcon, null);
                    womenButton.setSelected(true);
                    sex = getResources().getString(R.string.women);
                }
            }
            sexGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
        }
    }


    @Override
    public void onError(int errorCode, Exception exception) {
        String msg = exception.getMessage();
        Logger2.error(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadStart() {
        // These checks keep repeated start or finish calls from showing or dismissing the dialog
        // twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away and asks the presenter to cancel its
        // work before the screen is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onReload() {
        Toast.makeText(this, "编辑成功", Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("sex", sex);
        setResult(RESULT_OK, data);
        // For the event, male maps to 1 and female to 0, the same codes the intent used.
        int num = male?1:0;
        InstanceHolder.getInstance().post(new SexModifiedEvent(num));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                // Sends male as it currently stands; progress and the result come back through the
                // callbacks above.
                presenter.updateGender(male);
                break;
            case R.id.cancelDemandBtn:
                finish();
                break;
        }
    }
}
