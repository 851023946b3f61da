/*
 * Lets the user pick at most three forum topics and hands them back to the caller. onCreate reads
 * any earlier selection from the "topic_category" extra, builds the grid's adapter from it, then
 * requests topics for the saved owner id. fillAdapter turns each fetched topic into an unchecked
 * TopicEntity and passes the list with the earlier selection to the adapter. Confirm returns the
 * checked items as RESULT_OK, or shows a toast when more than three are checked.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.TopicCategoryAdapter;
import net.velrotia.owner.bean.TopicEntity;
import net.velrotia.owner.bean.TopicEntityParcelable;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.CommonGridView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicCategoryActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.gv_topic_category)
    CommonGridView gvTopicCategory;
    @Bind(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    TopicCategoryAdapter adapter;
    private String ownerId;

    /**
     * Starts empty, is replaced by the incoming selection, and on confirm by the adapter's checked
     * items.
     */
    private List<TopicEntity> selected = new ArrayList<>();

    AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_category);
        ButterKnife.bind(this);
        // Order matters: selected must be read before initViews builds the adapter from it, and
        // initViews sets ownerId before loadTopics sends it.
        readTopicCategory();
        initViews();
        loadTopics();
    }

    /**
     * 读取已选择的话题类型
     */
    private void readTopicCategory() {
        Intent intent = getIntent();
        if (intent.getParcelableExtra("topic_category") != null) {
            TopicEntityParcelable parcelable = intent.getParcelableExtra("topic_category");
            selected = parcelable.getDataList();
        }
    }

    private void initViews() {
        backBtn.setOnClickListener(new TopicFinishClickListener(this));
        titleTV.setText(getString(R.string.string_topic_category));
        // Falls back to an empty owner id when none is saved.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        adapter = new TopicCategoryAdapter(this, selected);
        gvTopicCategory.setAdapter(adapter);
        gvTopicCategory.setOnItemClickListener(itemClickListener);
    }

    private void loadTopics() {
        AndroidApplication application = (AndroidApplication) getApplication();
        application.getDataComponent().forumApi().listTopics(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicSquareSubscriber(this));
    }

    /**
     * Every topic enters unchecked; the earlier selection goes to the adapter separately.
     */
    void fillAdapter(List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics) {
        List<TopicEntity> list = new ArrayList<>();
        for (ForumTopicSquareVO.DataEntity.TopicsEntity topic : topics) {
            TopicEntity entity = new TopicEntity();
            entity.setId(topic.getId());
            entity.setTitle(topic.getName());
            entity.setImage(topic.getImage());
            entity.setIsChecked(false);
            list.add(entity);
        }
        adapter.updateItems(list, selected);
    }

    @OnClick(R.id.rl_confirm)
    void Confirm() {
        selected = adapter.getCheckedItems();
        // Three checked topics pass; four or more show the toast and keep the screen open, though
        // selected already holds the new list.
        if (selected.size() > 3) {
            Toast.makeText(this, "最多只能选择3个话题", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("topic_category", new TopicEntityParcelable(selected));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen without setting a result, so the caller gets RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return false;
    }


}
