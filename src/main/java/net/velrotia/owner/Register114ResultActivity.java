/*
 * Result screen after the registration form. It binds its views, sets the title, closes on back,
 * and on share builds a ShareHelper through ShareComponentImpl and sends a fixed message to every
 * platform it supports.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.share.ShareComponentImpl;
import net.velrotia.owner.share.ShareHelper;
import net.velrotia.owner.share.ShareModule;

public class Register114ResultActivity extends BaseActivity {

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register114_result);

        ButterKnife.bind(this);

        mTitleTV.setText("电信登记");
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.shareBtn)
    void clickShare() {
        // A new component and helper are built on each tap, so no share state carries over between
        // taps.
        ShareHelper shareHelper = ShareComponentImpl.newBuilder()
                .setShareModule(new ShareModule(this))
                .build()
                .getShareHelper();
        shareHelper.shareText = getResources().getString(R.string.share_title);
        // shareTitle holds a fixed download address, which the next line appends to the end of the
        // shared text.
        shareHelper.shareTitle = "http://www.download.example/apk/share-download.jsp";
        shareHelper.shareUrl = "还在为临时挪车泄露电话号码而苦恼吗？【示例车服】118-114挪车帮您保护隐私，拒绝骚扰！" + shareHelper.shareTitle;
        shareHelper.imageResId = R.drawable.icon;

        // Sends to all platforms at once, instead of showing the share board that the
        // recommendation screen uses.
        shareHelper.shareToAllPlatforms();
    }
}
