/*
 * Recommendation screen for a logged-in owner. onCreate reads ownerId from preferences; when it is
 * empty, it sends the user to LoginActivity with a flag and closes. Otherwise it creates a loading
 * dialog and asks the server whether this owner may recommend. The request runs on an IO thread
 * and RecommendPermissionCallback receives the result on the main thread. loadRecommendCode
 * fetches the invitation code the same way into RecommendCodeCallback; it is package-visible and
 * no method in this class calls it. The click handlers read the text shown in the bound views.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.velrotia.owner.share.ShareComponentImpl;
import net.velrotia.owner.share.ShareHelper;
import net.velrotia.owner.share.ShareModule;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class RecommentOwnerActivity extends BaseActivity {

    final static Logger logger = LoggerFactory.getLogger(RecommentOwnerActivity.class.getSimpleName());

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.invitationCodeTV)
    TextView mInvitationCodeTV;

    @Bind(R.id.recommendNumTV)
    TextView mRecommendNumTV;

    @Bind(R.id.invitationUrlTV)
    TextView mInvitationUrlTV;

    @Bind(R.id.xiuchebiPromptTV)
    TextView mXiuchebiPromptTV;

    /**
     * An empty string means no logged-in owner; onCreate uses that to choose between the login
     * redirect and the permission request.
     */
    private String ownerId;

    /**
     * Kept only so onDestroy can cancel the permission request.
     */
    private Subscription permissionSubscription;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        if (TextUtils.isEmpty(ownerId)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isStartRecommendActivity", true);
            startActivity(intent);
            // finish right after starting login removes this screen from the back stack, so
            // pressing back from login does not return here.
            finish();
        } else {

            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("正在获取权限信息");

            // subscribeOn puts the network call on the IO scheduler, and observeOn delivers the
            // result on the main thread, where the callback may touch views.
            permissionSubscription = ((AndroidApplication) getApplication())
                    .getDataComponent()
                    .commonApi()
                    .checkRecommendPermission(ownerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecommendPermissionCallback(this));
        }


    }

    @Override
    protected void onDestroy() {
        // Null when onCreate took the login path. Only this subscription is cancelled, because
        // loadRecommendCode does not store the one it creates.
        if (permissionSubscription != null) {
            permissionSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.invitationUrlTV)
    void clickInvitationUrl() {
        Intent intent = new Intent(this, StoryActivity.class);
        // The URL is whatever text the view currently shows; if it is empty, StoryActivity
        // receives "".
        intent.putExtra("url", mInvitationUrlTV.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.xiuchebiPromptTV)
    void clickXiuchebiPrompt() {
        Intent intent = new Intent(this, HowToGetXiuchebiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.recommendBtn)
    void clickRecommend() {
        ShareHelper shareHelper = ShareComponentImpl.newBuilder()
                .setShareModule(new ShareModule(this))
                .build()
                .getShareHelper();
        // shareTitle holds the share_url string, and the next line appends it to the end of
        // shareUrl.
        shareHelper.shareText = getResources().getString(R.string.share_title);
        shareHelper.shareTitle = getResources().getString(R.string.share_url);

        // Builds the text with the invitation code in the middle: for code ABC123 the code sits
        // between the fixed message parts, and the share_url string follows after the closing full
        // stop.
        shareHelper.shareUrl = "安装示例车服APP并输入邀请码" + mInvitationCodeTV.getText().toString() +",我们可同时获赠修车币。" + shareHelper.shareTitle;

        shareHelper.imageResId = R.drawable.icon;

        shareHelper.showShareBoard();
    }

    /**
     * Package-private and final so that code in this package, such as a callback given this
     * activity, can start the code request.
     */
    final void loadRecommendCode() {

        ((AndroidApplication) getApplication())
                .getDataComponent()
                .commonApi()
                .getRecommendCode(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendCodeCallback(this));
    }
}
