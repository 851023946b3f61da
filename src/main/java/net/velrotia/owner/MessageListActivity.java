/*
 * Lists stored push messages for the category given in the launching intent. onCreate reads the
 * extras and gives up at once when the category is empty. Otherwise it binds views, takes the
 * message DAO from the application's push component, attaches an adapter over an empty list,
 * configures pull-to-refresh and starts loadMessages. loadMessages reads on an IO thread and hands
 * results to a subscriber on the main thread. The refresh handler, loader and subscriber all
 * receive this activity.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import net.velrotia.owner.adapter.MessageAdapter;
import net.velrotia.owner.push.dao.MessageEntityDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListActivity extends Activity {

    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.msgLV)
    ListView mMsgLV;
    @Bind(R.id.emptyMessageRL)
    RelativeLayout mEmptyMessageRL;
    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    MessageEntityDao messageDao;
    MessageAdapter adapter;
    String messageCategory;
    String hxId;

    public static final String EXTRA_MESSAGE_CATEGORY = "messageCategory";
    public static final String EXTRA_HX_ID = "hxID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageCategory = getIntent().getStringExtra(EXTRA_MESSAGE_CATEGORY);
        hxId = getIntent().getStringExtra(EXTRA_HX_ID);

        // Only messageCategory is checked. An empty value finishes before setContentView, so no
        // views are bound and nothing else runs. A missing hxId still proceeds, with the field
        // left null.
        if (TextUtils.isEmpty(messageCategory)) {
            finish();
        } else {
            setContentView(R.layout.activity_message_list);
            ButterKnife.bind(this);

            mTitleTV.setText("消息");

            AndroidApplication application = (AndroidApplication) getApplication();
            messageDao = application.getPushComponent().getPushManager().getMessageEntityDao();

            adapter = new MessageAdapter(MessageListActivity.this, new ArrayList<>());
            mMsgLV.setAdapter(adapter);

            setupPullToRefresh();

            loadMessages();
        }
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    private void setupPullToRefresh() {

        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new MessageRefreshHandler(this));
        // Resistance 1.7 slows the pull, and a refresh needs a pull of 1.2 times the header
        // height. pullToRefresh false starts the refresh on release rather than mid-pull, and the
        // header stays visible while refreshing.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    /**
     * 在IO线程读取消息，在主线程刷新列表
     */
    final void loadMessages() {
        // subscribeOn(io) runs the subscribe work off the UI thread, and observeOn(mainThread)
        // delivers results on the thread where the list views may be touched.
        Observable.create(new MessageLoadOnSubscribe(MessageListActivity.this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageListSubscriber(MessageListActivity.this));
    }

}
