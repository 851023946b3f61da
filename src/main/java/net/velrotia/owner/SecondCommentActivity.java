/*
 * Lets a signed-in owner post a reply to an answer. The answer's title and id come from the
 * launching intent, and the owner id comes from saved preferences; all are read once during
 * onCreate. Releasing sends the comment text, the answer id and the numeric owner id through the
 * forum API on an IO thread. The result goes to SecondCommentSubscriber on the main thread.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;

import rx.schedulers.Schedulers;

public class SecondCommentActivity extends BaseActivity {
    @Bind(R.id.btn_release)
    Button btnRelease;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.et_comment)
    EditText etComment;

    private String ownerId;
    private String answerTitle;
    private int    answerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second_comment);
        ButterKnife.bind(this);
        // readIntentExtras must run before setupViews, because the title text is built from
        // answerTitle.
        readIntentExtras();
        setupViews();

    }

    /**
     * The checks run in order: no stored owner id opens LoginActivity, an empty box shows a toast,
     * and only otherwise is the comment sent. The emptiness test does not trim, so a box holding
     * only spaces is sent. Integer.valueOf needs the stored owner id to be a decimal number.
     */
    @OnClick(R.id.btn_release)
    void setBtnRelease(){



        if(TextUtils.isEmpty(ownerId)){
            startActivity(new Intent(this,LoginActivity.class));
        }else if(TextUtils.isEmpty(etComment.getText().toString())){
            Toast.makeText(this,"评论内容不能为空",Toast.LENGTH_LONG).show();
        }else {
            ((AndroidApplication)getApplication()).getDataComponent().forumApi().saveComment(etComment.getText().toString(), answerId, Integer.valueOf(ownerId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SecondCommentSubscriber(this));
        }
    }


    private void readIntentExtras() {

        if (getIntent().getStringExtra("second_comment_title") != null) {
            answerTitle = getIntent().getStringExtra("second_comment_title");
        }
        // A missing "answerid" extra leaves answerId at 0.
        answerId = getIntent().getIntExtra("answerid", 0);
    }


    private void setupViews() {
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        titleTV.setText("回复:" + answerTitle);
        backBtn.setOnClickListener(new SecondCommentBackClickListener(this));
        // Opens the soft keyboard when the screen appears and resizes the window to make room for
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstanceHolder.getInstance().removeActivity(this);
    }


    /**
     * Back finishes the activity directly, and the method returns false for every key, Back
     * included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }
}
