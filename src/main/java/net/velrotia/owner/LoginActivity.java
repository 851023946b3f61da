/*
 * Logs an owner in with a phone number and a one-time code. Tapping the code button validates the
 * number, starts a once-per-second countdown task on a Timer and asks LoginPresenter to send a
 * code; send errors cancel the task and restore the button. Tapping login passes the phone, the
 * trimmed code and an optional recommendation code to the presenter. Its onLoginSuccess posts a
 * LoginSuccessEvent, saves ownerId and mobile to preferences, logs into the push service with an
 * id hashed from the phone, may open the recommendation screen, and refreshes forum data. The
 * loading dialog is shown and hidden through onLoadStart and onFinish.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.KeyboardUtils;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.LoginContract;
import net.velrotia.owner.presenter.LoginPresenter;
import net.velrotia.owner.push.PushComponent;
import net.velrotia.owner.view.DetailView;
import net.velrotia.owner.widgets.LoadingDialog;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener, DetailView {

    private EditText phoneNumEdit;
    private EditText codeEdit;
    private EditText recommendCodeEdit;
    Button getCodeBtn;
    private String phone;
    private String code;
    private Button loginBtn;
    /**
     * Read from the isStartRecommendActivity extra; when true, a successful login also opens
     * RecommentOwnerActivity.
     */
    private boolean startRecommendActivity;
    private LoadingDialog loadingDialog;
    private LoginContract loginPresenter;
    /**
     * Seconds shown on the code button, starting at 59. updateButtonText formats this value with
     * the time_prompt resource, and the field is package-private.
     */
    int countdownSeconds = 59;
    /**
     * Kept so that onCodeError and onCodeFailure can cancel the countdown.
     */
    TimerTask countdownTask;
    Timer timer;
    static final Logger logger = LoggerFactory.getLogger(LoginActivity.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        TextView titleTV = (TextView)findViewById(R.id.titleTV);
        titleTV.setText("示例登录");

        phoneNumEdit = (EditText)findViewById(R.id.phoneNumEdit);
        codeEdit = (EditText)findViewById(R.id.codeEdit);
        recommendCodeEdit = (EditText)findViewById(R.id.recommendCodeEdit);

        getCodeBtn = (Button)findViewById(R.id.getCodeBtn);
        getCodeBtn.setOnClickListener(this);

        loginBtn = (Button)findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);

        findViewById(R.id.backBtn).setOnClickListener(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在登录...");

        loginPresenter = new LoginPresenter(this);

        TextView protocolTV = (TextView)findViewById(R.id.protocolTV);
        protocolTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        protocolTV.getPaint().setAntiAlias(true); //抗锯齿
        protocolTV.setOnClickListener(this);

        startRecommendActivity = getIntent().getBooleanExtra("isStartRecommendActivity", false);
    }


    Handler handler = new Handler();

    @Override
    public void onLoadStart() {
        loadingDialog.show();
    }

    @Override
    public void onFinish() {
        // Dismisses only when showing, so a finish without a matching start is harmless.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the dialog window from outliving the activity it is
        // attached to.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onError(int responseCode, Exception exception) {
        Toast.makeText(this, R.string.login_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(String ownerId) {
        // The phone is read again and trimmed here, so it can differ from the untrimmed value that
        // was sent with the login.
        phone = phoneNumEdit.getText().toString().trim();
        LoginSuccessEvent pair = new LoginSuccessEvent(ownerId, phone);
        InstanceHolder.getInstance().post(pair);

        //保存ownerId和手机号
        PreferenceHelper.putString(getApplicationContext(), "ownerId", ownerId);
        PreferenceHelper.putString(getApplicationContext(), "mobile", phone);

        //添加环信
        String hxId = DigestUtils.md5Hex("OWN_" + phone);
        PreferenceHelper.putString(getApplicationContext(), "huanxinName", hxId);
        PushComponent component = ((AndroidApplication)getApplication()).getPushComponent();
        // Subscribed and observed on the main thread; the result goes to LoginSuccessSubscriber.
        component.getPushManager().login(hxId, hxId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessSubscriber(this));

        //登录成功邀请商家弹窗
        if(startRecommendActivity) {
            Intent intent = new Intent(this, RecommentOwnerActivity.class);
            startActivity(intent);
        }

        //拉取论坛用户资料
        loadForum(ownerId);
    }

    @Override
    public void onLoginFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeStart() {

    }

    @Override
    public void onCodeFinish() {

    }

    @Override
    public void onCodeError(int responseCode, Exception e) {
        Toast toast = Toast.makeText(this, "发送失败，请重试", Toast.LENGTH_SHORT);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Stops the countdown and makes the button tappable again with its original label, so the
        // user can request another code; onCodeFailure does the same.
        if(countdownTask != null) {
            countdownTask.cancel();
        }
        getCodeBtn.setClickable(true);
        getCodeBtn.setText(R.string.get_code);

        logger.error("获取验证码失败responseCode:" + responseCode + ",errorMsg:" + e.getMessage());
    }

    @Override
    public void onCodeFailure(String errorMsg) {
        Toast toast = Toast.makeText(this, "发送失败，请重试", Toast.LENGTH_SHORT);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);

        if(countdownTask != null) {
            countdownTask.cancel();
        }
        getCodeBtn.setClickable(true);
        getCodeBtn.setText(R.string.get_code);

        logger.error(errorMsg);
    }

    @Override
    public void onCodeSent(String code) {
        Toast toast = Toast.makeText(this, "动态密码发送成功", Toast.LENGTH_SHORT);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);

        // When the response carries the code, it is filled into the field so the user need not
        // type it.
        if(!TextUtils.isEmpty(code)) {
            codeEdit.setText(code);
        }
    }

    /**
     * Asks the forum API to update this owner on an io thread, and LoginForumSubscriber handles
     * the result on the main thread.
     */
    private void loadForum(String ownerId) {
        ((AndroidApplication)getApplication()).getDataComponent().forumApi().updateOwner(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginForumSubscriber(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.getCodeBtn: {
                KeyboardUtils.hideKeyboard(this);

                phone = phoneNumEdit.getText().toString();
                // Checks run in order. An empty number shows cannot_phone_num, "12345" fails the
                // pattern and shows error_number, and "13800138000" passes on to the request.
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, R.string.cannot_phone_num, Toast.LENGTH_SHORT).show();
                } else if(!isPhoneValid(phone)) {
                    Toast.makeText(this, R.string.error_number, Toast.LENGTH_SHORT).show();
                } else {
                    // Clears any earlier code, shows the starting count, disables the button
                    // through startCountdown, and only then requests the code.
                    code = null;
                    codeEdit.setText(null);
                    updateButtonText();
                    startCountdown();
                    loginPresenter.requestCode(phone);
                }
                break;
            }
            case R.id.loginBtn: {
                // Login checks only that the phone is non-empty, not the pattern, and the
                // recommendation code is passed as typed, possibly empty.
                phone = phoneNumEdit.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    phoneNumEdit.setError(getResources().getString(R.string.cannot_phone_num));
                } else {
                    code = codeEdit.getText().toString().trim();
                    if(TextUtils.isEmpty(code)) {
                        Toast.makeText(this, R.string.cannot_get_code, Toast.LENGTH_SHORT).show();
                    } else {
                        String recommendCode = recommendCodeEdit.getText().toString();
                        loginPresenter.login(phone, code, recommendCode);
                    }
                }
                break;
            }
            case R.id.protocolTV: {
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            }
        }
    }

    //获取验证码按钮开始倒计时
    private void startCountdown() {
        // The button stays unclickable until a send error restores it. The first tick runs one
        // second after scheduling and then every second, on the Timer's own thread.
        getCodeBtn.setClickable(false);

        countdownTask = new LoginCountdownTask(this);
        timer = new Timer();
        timer.schedule(countdownTask, 1000, 1000);
    }

    final void updateButtonText() {
        // For example, with countdownSeconds at 59, the time_prompt format receives 59.
        String timePrompt = getResources().getString(R.string.time_prompt);
        getCodeBtn.setText(String.format(timePrompt, countdownSeconds));
    }

    private boolean isPhoneValid(String phone) {
        // Matches exactly 11 digits starting with 1, such as "13800138000"; spaces, separators or
        // a leading plus make it fail.
        String pattern = "^(1[0-9][0-9])\\d{8}$";
        return Pattern.compile(pattern).matcher(phone).matches();
    }
}
