/*
 * Shows an owner's profile from the "user" extra and lets the user edit name and sex through other
 * screens and replace the header icon from the album or the camera. Edit results come back through
 * onActivityResult, which updates both the text views and the in-memory Owner. A new icon goes
 * album → REQUEST_PICK_IMAGE, or camera → REQUEST_CAMERA → crop → REQUEST_CROP, and ends as a
 * local file path handed to the HeaderIconPresenter. The activity is passed to that presenter as
 * its RefreshCallback, and those callback methods drive the progress dialog and, on success, post
 * a HeaderIconModifiedEvent. imageUri and imagePath are the state these steps share.
 */
package net.velrotia.owner;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.velrotia.owner.bean.Owner;
import net.velrotia.owner.event.HeaderIconModifiedEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.ErrorListener;
import net.velrotia.owner.presenter.HeaderIconPresenter;
import net.velrotia.owner.view.RefreshCallback;

public class OwnerInfoActivity extends BaseActivity implements View.OnClickListener, RefreshCallback {

    /**
     * Request codes keep each started activity's result apart in onActivityResult; the values only
     * need to be distinct within this activity.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_CROP = 102;
    private static final int REQUEST_NAME_EDIT = 103;
    private static final int REQUEST_SEX_EDIT = 104;

    /**
     * Owner from the "user" extra; onActivityResult keeps its name and gender in step with edits
     * so later edit screens open with the current values.
     */
    private Owner owner;

    private ImageView headerIconImg;
    private TextView shopsNameTV;
    private TextView sexTV;
    private TextView phoneNumTV;
    private TextView integralTV;

    /**
     * Built once the owner is known; its uploadHeaderIcon receives the final local file path of a
     * new icon.
     */
    private ErrorListener uploadPresenter;

    /**
     * Content URI for the camera picture; the crop step reads from and writes back to it, and it
     * is saved in the instance state so it survives the activity being recreated while the camera
     * app is in front.
     */
    private Uri imageUri;
    private ProgressDialog progressDialog;
    /**
     * Local path of the latest icon file: set by openGallery before the picker starts or by the
     * crop result, and read by the pick result and by onRefresh.
     */
    private String imagePath = null;
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the camera URI first so a camera or crop result delivered to a recreated
        // activity still has its target.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        owner = getIntent().getParcelableExtra("user");
        // Without an owner there is nothing to show; finishing before setContentView leaves the
        // views and progressDialog null, which is why onDestroy null-checks the dialog.
        if (owner == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_owner_info);
        shopsNameTV = (TextView) findViewById(R.id.shopsNameTV);
        sexTV = (TextView) findViewById(R.id.sexText);
        phoneNumTV = (TextView) findViewById(R.id.phoneNumText);
        integralTV = (TextView) findViewById(R.id.integralText);
        headerIconImg = (ImageView) findViewById(R.id.headerIconImg);

        findViewById(R.id.backBtn).setOnClickListener(this);

        // One placeholder drawable covers loading, an empty URI and failure; RGB_565 uses two
        // bytes per pixel instead of four, and considerExifParams turns photos by their EXIF
        // orientation.
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_header_icon)
                .showImageForEmptyUri(R.drawable.img_header_icon)
                .showImageOnFail(R.drawable.img_header_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        String name = owner.getName();
        // An empty or null name shows the no_setting text instead of a blank.
        if (TextUtils.isEmpty(name)) {
            shopsNameTV.setText(R.string.no_setting);
        } else {
            shopsNameTV.setText(name);
        }
        //性别：1为男，其他为女
        Integer gender = owner.getGender();
        // With a null gender the sex view keeps whatever text the layout gives it.
        if (gender != null) {
            if (gender == 1) {
                sexTV.setText(getResources().getText(R.string.man));
            } else {
                sexTV.setText(getResources().getText(R.string.women));
            }
        }
        phoneNumTV.setText(owner.getPhoneNum());
        integralTV.setText(owner.getIntegral() + "个");
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(owner.getHeaderIconUrl(), headerIconImg, imageOptions);
        findViewById(R.id.versionCheckLayout).setOnClickListener(this);
        findViewById(R.id.sexLayout).setOnClickListener(this);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        // Created once and reused for every upload; onLoadStart and onFinish only show and dismiss
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.uploading));
        // The owner id is passed as a string and the activity itself is the callback target.
        uploadPresenter = new HeaderIconPresenter(String.valueOf(owner.getId()), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Item index 0 is the album and index 1 the camera; the chosen index goes to
            // OwnerInfoSelectListener.
            case R.id.versionCheckLayout:
                String[] items = new String[2];
                items[0] = getResources().getString(R.string.album);
                items[1] = getResources().getString(R.string.camera);
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                        .title("请选择图片")
                        .D(getResources().getColor(R.color.base_color))
                        .items(items)
                        .itemsCallback(new OwnerInfoSelectListener(this))
                        .show();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.sexLayout:
                // The edit screens get the owner id and the current value as strings, e.g. gender
                // 1 is sent as "1".
                Intent intent = new Intent(this, SexEditActivity.class);
                intent.putExtra("ownerId", String.valueOf(owner.getId()));
                intent.putExtra("sex", String.valueOf(owner.getGender()));
                startActivityForResult(intent, REQUEST_SEX_EDIT);
                break;
            case R.id.nameLayout:
                Intent nameEditIntent = new Intent(this, NameEditActivity.class);
                nameEditIntent.putExtra("name", owner.getName());
                nameEditIntent.putExtra("ownerId", String.valueOf(owner.getId()));
                startActivityForResult(nameEditIntent, REQUEST_NAME_EDIT);
                break;
            default:
                break;
        }
    }

    //激活相机操作
    final void openCamera() {
        // Package-private so another class in this package can start it. The picture goes into a
        // new MediaStore row titled with a timestamp down to milliseconds and zone offset.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //用时间戳命名图片
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss.SSSZ").format(new java.util.Date());
        // 将拍照结果保存至新插入的媒体库Uri中
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        // The URI of the inserted row is both the camera's output target and, through imageUri,
        // the crop step's input.
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //根据给定的请求码REQUEST_CAMERA启动有返回结果的Activity
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    //激活相册操作
    final void openGallery() {
        // Clearing both first means an earlier camera URI or path is not reused if creating the
        // new file fails.
        imageUri = null;
        imagePath = null;
        //调取android的图库
        File file = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The name carries the current time in milliseconds, so the file normally does not exist
        // yet; if it did, imagePath would stay null and the pick result would be ignored.
        if (!file.exists()) {
            try {
                file.createNewFile();
                // Set only after the file is created. If creation throws, imagePath stays
                // null.
                imagePath = file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");

        // Asks the picker to crop to a 1:1, 600×600 JPEG written straight into the new file
        // instead of returning bitmap data, so the result is read from imagePath rather than from
        // the returned Intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);// 输出图片大小
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    if(imagePath!=null){
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + imagePath, headerIconImg, imageOptions);
                        Logger2.debug("imgPath:" + imagePath);
                        // 上传照片
                        uploadPresenter.uploadHeaderIcon(imagePath);
                    }
                }
                break;
            // 如果是调用相机拍照时
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // A camera that returns a URI overrides the one from openCamera; otherwise the
                    // MediaStore URI inserted there, or the one restored from saved state, is
                    // used.
                    if (data != null && data.getData() != null) {
                        imageUri = data.getData();
                    }
                    Logger2.debug(imageUri.toString());
                    // The crop activity reads imageUri and writes its 600×600 JPEG back to the
                    // same URI, so REQUEST_CROP can query that URI for the file.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);// 裁剪框比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 600);// 输出图片大小
                    intent.putExtra("outputY", 600);
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true); // no face detection
                    startActivityForResult(intent, REQUEST_CROP);
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // Display from the content URI first, then resolve its DATA column to a
                    // filesystem path, since the presenter uploads by path.
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri.toString(), headerIconImg, imageOptions);
                    String img_path = "";
                    Cursor cursor = null;
                    // Any failure in the lookup, such as no matching row, is only printed and
                    // nothing is uploaded; the cursor is closed either way.
                    try {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        cursor = getContentResolver().query(imageUri, proj, null, null, null);
                        cursor.moveToFirst();
                        img_path = cursor.getString(cursor.getColumnIndex(proj[0]));
                        imagePath = img_path;
                        Logger2.debug("imgPath:" + imagePath);
                        // 上传照片
                        uploadPresenter.uploadHeaderIcon(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
                break;
            case REQUEST_NAME_EDIT:
                // The name screen returns the new name in the "name" extra; Owner is updated too
                // so the next edit starts from it.
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra("name");
                    shopsNameTV.setText(name);
                    owner.setName(name);
                }
                break;
            case REQUEST_SEX_EDIT:
                if (resultCode == RESULT_OK && data != null){
                    String sex = data.getStringExtra("sex");
                    sexTV.setText(sex);
                    // The returned text is mapped back to a gender code: text equal to the women
                    // string gives 0 and anything else gives 1, matching the rule used in
                    // onCreate.
                    if (sex.equals(getResources().getString(R.string.women))) {
                        owner.setGender(0);
                    } else {
                        owner.setGender(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The event carries the file URI of imagePath, the last path that was set before this
        // callback.
        Toast.makeText(OwnerInfoActivity.this, "更改成功", Toast.LENGTH_SHORT).show();
        InstanceHolder.getInstance().post(new HeaderIconModifiedEvent("file://" + imagePath));
    }

    @Override
    public void onError(int code, Exception e) {
        // Errors are only logged; the code is ignored and no message is shown.
        Logger2.debug(e.getMessage());
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Logger2.debug(msg);
    }

    @Override
    public void onLoadStart() {
        // The isShowing checks make repeated start or finish calls harmless.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        // The dialog is null when onCreate finished early; a dialog still showing when the
        // activity is destroyed would leak its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
