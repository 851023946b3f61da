/*
 * Lets the user write a forum post, attach photos and pick topics, then sends everything as one
 * POST request. onCreate restores a pending camera Uri, binds the views, reads any topics passed
 * in the intent and builds two grids: one of photo items seeded with an add-photo slot, and one of
 * chosen topics. Photos come back through onActivityResult, where they are compressed, saved under
 * photoDir and added to the image adapter. Chosen topics come back the same way and replace the
 * list through setTopics. submitPost validates the text and the comma-joined topic ids before
 * building the request and handing the response to ForumReleaseCallback.
 */
package net.velrotia.owner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.ReleaseImageAdapter;
import net.velrotia.owner.adapter.TopicCategoryReleaseAdapter;
import net.velrotia.owner.bean.MapBean;
import net.velrotia.owner.bean.TopicEntity;
import net.velrotia.owner.bean.TopicEntityParcelable;
import net.velrotia.owner.data.http.HttpRequestApi;
import net.velrotia.owner.data.http.RequestBuilder;
import net.velrotia.owner.data.http.RequestMethod;
import net.velrotia.owner.data.vo.PostSuccessVO;
import net.velrotia.owner.media.BitmapCompressor;
import net.velrotia.owner.media.FileUtils;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.media.UriPathResolver;
import net.velrotia.owner.widgets.CommonGridView;
import net.velrotia.owner.widgets.LoadingDialog;

public class ForumReleaseDynamicActivity extends BaseActivity{
    private static final String tag = ForumReleaseDynamicActivity.class.getSimpleName();
    /**
     * 存放图片的路径
     */
    public static String photoDir = Environment.getExternalStorageDirectory().getPath() + "/owner/photo";

    /**
     * 允许的图片的最大bytes
     */
    public static final int maxImageBytes = 100 * 1024 * 1024;


    @Bind(R.id.backBtn)
    Button backBtn;

    @Bind(R.id.titleTV)
    TextView titleTV;

    @Bind(R.id.titleDivideView)
    ImageView titleDivideView;

    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;

    @Bind(R.id.et_comment)
    EditText etComment;

    @Bind(R.id.btn_choose_topic)
    Button btnChooseTopic;

    @Bind(R.id.ib_camara)
    ImageButton ibCamara;

    @Bind(R.id.btn_release)
    Button btnRelease;

    @Bind(R.id.gv_image)
    CommonGridView gvImage;

    @Bind(R.id.gv_topic_category)
    CommonGridView gvTopicCategory;

    private Dialog chooseDialog;

    ReleaseImageAdapter imageAdapter;

    /**
     * Target of a camera capture, kept in the saved-state bundle so a result that arrives after
     * the activity was recreated can still be read.
     */
    Uri cameraUri;

    private HttpRequestApi request = null;

    LoadingDialog progressDialog;

    /**
     * Removed from an image item's URI to get a plain file path before the file is attached.
     */
    private String filePrefix = "file:";

    /**
     * The list handed to imageAdapter; submitPost walks it to attach files, and chooseImg reads
     * its size and last entry.
     */
    List<ReleaseImageAdapter.ImageItem> imageItems;

    private String ownerId;

    /**
     * Holds the last comma-joined id string; buildTopicIds returns it unchanged when topics is
     * null.
     */
    private String topicIds = "";

    /**
     * Applied only to the first topic that arrives through the intent.
     */
    private String canEdit = "true";

    TopicCategoryReleaseAdapter topicAdapter;

    /**
     * Starts empty, so buildTopicIds yields an empty string when no topic was passed in or picked.
     */
    private List<TopicEntity> topics = new ArrayList<TopicEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is set up, so onActivityResult can still use the camera
        // target after a recreation.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        setContentView(R.layout.activity_forum_release_dynamic);
        // Binding needs the layout that setContentView inflates first; after this call the @Bind
        // fields refer to the views.
        ButterKnife.bind(this);
        // Registered with InstanceHolder here and removed in onDestroy, so the two calls must stay
        // paired.
        InstanceHolder.getInstance().addActivity(this);
        // Runs before initViews because initViews hands topics to the topic adapter.
        readIntentTopics();
        initViews();
    }

    private void readIntentTopics() {
        // The list is replaced only when the intent carries topic_release; otherwise it stays the
        // empty list from the field initialiser.
        if(getIntent().getParcelableExtra("topic_release") != null){
            TopicEntityParcelable topicEntityParcelable = getIntent().getParcelableExtra("topic_release");
            topics = topicEntityParcelable.getDataList();
            topics.get(0).setIsCanEdit(canEdit);
        }
    }

    private void initViews() {
        titleTV.setText(getString(R.string.release));
        gvImage.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageItems = new ArrayList<ReleaseImageAdapter.ImageItem>();
        // The list always starts with this fixed drawable item; submitPost skips it
        // and chooseImg compares the last entry with this URI.
        imageItems.add(new ReleaseImageAdapter.ImageItem("drawable://" + R.drawable.img_add_photo));
        imageAdapter = new ReleaseImageAdapter(this, imageItems);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(imageClickListener);
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");

        //topics
        gvTopicCategory.setSelector(new ColorDrawable(Color.TRANSPARENT));
        topicAdapter = new TopicCategoryReleaseAdapter(this,topics);
        if(topics.size()>0) {
            setTopics( topics);
        }
        gvTopicCategory.setAdapter(topicAdapter);
        gvTopicCategory.setOnItemClickListener(topicClickListener);

        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("正在发布...");
    }

    @OnClick(R.id.btn_release)
    void release() {
        submitPost();
    }

    private void submitPost() {
        // The button is disabled and the dialog shown before validation so a second tap cannot
        // start another request; each failing check below undoes both steps.
        btnRelease.setEnabled(false);
        progressDialog.show();
        String content = etComment.getText().toString();
        // For topics with ids 3, 7 and 9 this gives "3,7,9"; an empty topic list gives an empty
        // string and takes the second branch.
        topicIds = buildTopicIds();
        if (TextUtils.isEmpty(content)) {
            progressDialog.dismiss();
            Toast.makeText(this, "输入的内容不能为空", Toast.LENGTH_LONG).show();
            btnRelease.setEnabled(true);
        }else if (TextUtils.isEmpty(topicIds)) {
            progressDialog.dismiss();
            Toast.makeText(this, "请至少选择一个话题", Toast.LENGTH_LONG).show();
            btnRelease.setEnabled(true);
        }else {
            MapBean bean = new MapBean();
            bean.put("content", content);
            bean.put("ownerId", Integer.valueOf(ownerId));
            bean.put("topicIds", topicIds);

            // The add slot is never attached. Keys are "image_" + index + "1", e.g. index 0
            // gives "image_01" and index 2 gives "image_21".
            for (int i = 0; i < imageItems.size(); i++) {
                if (!imageItems.get(i).getUri().equals("drawable://" + R.drawable.img_add_photo)) {
                    ReleaseImageAdapter.ImageItem item = imageItems.get(i);
                    // The file: prefix is stripped first; only items that point at an existing
                    // regular file are attached, and the others are dropped without a message.
                    File file = new File(item.getUri().replace(filePrefix, ""));
                    if(file.isFile() && file.exists()){
                        bean.put("image_" + i + "1", file);
                    }
                }
            }
            request = new RequestBuilder<PostSuccessVO>().method(RequestMethod.POST)
                    .url("https://api.repairshop.example/wenda/owner/question/save.jhtml").tag(tag)
                    .responseType(PostSuccessVO.class).params(bean)
                    .build();
            // The button stays disabled on this path, and the outcome of the request goes to
            // ForumReleaseCallback.
            request.post(new ForumReleaseCallback(this));
        }
    }

    /**
     * Joins the ids with commas and no trailing comma by appending the separator after every id
     * except the last. It also stores the result in topicIds, so a null topics list returns
     * whatever string was built before.
     */
    private String buildTopicIds() {
        StringBuilder stringBuilder=new StringBuilder();
        if(topics != null){
            for(int i=0; i<topics.size(); i++){
                TopicEntity topic=topics.get(i);
                if(i==topics.size()-1){

                    stringBuilder.append( topic.getId());
                }else{
                    stringBuilder.append(topic.getId()).append(",");
                }
            }
            topicIds=stringBuilder.toString();
        }
        return topicIds;
    }

    @OnClick(R.id.btn_choose_topic)
    void clickChooseTopic() {
        openTopicCategory();
    }

    private void openTopicCategory(){
        Intent intent = new Intent(ForumReleaseDynamicActivity.this,TopicCategoryActivity.class);
        // A null or empty topic list sends no extra; otherwise the current topics go along under
        // topic_category.
        if ( topics == null||topics.size()==0) {
        }else{
            intent.putExtra("topic_category",new TopicEntityParcelable(topics));
        }

        // Request code 1005 is the one onActivityResult matches when it reads the chosen topics
        // back.
        startActivityForResult(intent, 1005);
    }

    @OnClick(R.id.ib_camara)
    void chooseImg() {
        ReleaseImageAdapter.ImageItem lastItem = imageItems.get(imageItems.size() - 1);
        // The limit message shows only when the list holds exactly six entries and the last one is
        // a photo rather than the add slot. Otherwise a picker dialog with album and camera
        // choices is shown, and ForumReleasePickerDialogListener handles the choice.
        if (imageItems.size() == 6 && !lastItem.getUri().equals("drawable://" + R.drawable.img_add_photo)) {
            Toast.makeText(ForumReleaseDynamicActivity.this, "最多只能选择6张图片", Toast.LENGTH_SHORT).show();
        } else if (chooseDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择图片");
            builder.setItems(new String[]{"从相册选择", "拍照"}, new ForumReleasePickerDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    @OnClick(R.id.backBtn)
    void clickBackBtn() {
        finish();
    }

    /**
     * Created as field initialisers before onCreate runs, then attached to the grids in initViews.
     */
    AdapterView.OnItemClickListener imageClickListener = new ForumImageItemClickListener(this);

    AdapterView.OnItemClickListener topicClickListener = new ForumTopicDeleteListener(this);

    @Override
    protected void onActivityResult(final int requestCode,final  int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for codes 1002 and 1003 carry a picked or captured image, while 1005 carries the
        // topic list returned from TopicCategoryActivity.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                Log.i("image","before:"+uri.toString());
                // The source is resolved to a file path, compressed under maxImageBytes and saved
                // again under photoDir, so the post attaches the saved copy and not the source
                // file.
                Bitmap bitmap = BitmapCompressor.compressFromPath(UriPathResolver.getPath(this, uri), maxImageBytes);
                String bitPath = FileUtils.saveBitmap(photoDir, bitmap);
                Log.i("image","after:"+uri.toString());
                addImage(bitPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == 1003 && resultCode == RESULT_OK) {

            // Three sources are tried in order: a Uri in the result, then the saved cameraUri,
            // then a bitmap under the data extra.
            if (data != null && data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    String path = UriPathResolver.getPath(this, uri);
                    Bitmap bitmap = BitmapCompressor.compressFromPath(path, maxImageBytes);
                    String bitPath = FileUtils.saveBitmap(photoDir, bitmap);
                    addImage(bitPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cameraUri != null) {
                String path = UriPathResolver.getPath(this, cameraUri);
                Bitmap bitmap = BitmapCompressor.compressFromPath(path, maxImageBytes);
                String bitPath = FileUtils.saveBitmap(photoDir, bitmap);
                addImage(bitPath);
            } else {
                // The bitmap from the data extra is saved first so it has a path, then compressed
                // from that path and saved a second time. An image is added only when the saves
                // return a path.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    String bitPath = FileUtils.saveBitmap(photoDir, bitmap);
                    if (bitPath != null) {
                        bitmap = BitmapCompressor.compressFromPath(bitPath, maxImageBytes);
                        bitPath = FileUtils.saveBitmap(photoDir, bitmap);
                    }
                    if (bitPath != null)
                        addImage(bitPath);
                }
            }
        }else if (requestCode == 1005 && resultCode == RESULT_OK){
            TopicEntityParcelable topicEntityParcelable = data.getParcelableExtra("topic_category");
            setTopics(topicEntityParcelable.getDataList());
        }
    }

    /**
     * Replaces both the field and the adapter's items, so buildTopicIds and the grid work from the
     * same list.
     */
    private void setTopics(List<TopicEntity> list){
        topics=list;
        topicAdapter.setItems(topics);
    }

    private void addImage(final String bitPath) {
        // The new item goes through the adapter, not straight into imageItems.
        imageAdapter.addImage(new ReleaseImageAdapter.ImageItem(bitPath));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstanceHolder.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same cameraUri key.
        outState.putParcelable("cameraUri", cameraUri);
    }
}
