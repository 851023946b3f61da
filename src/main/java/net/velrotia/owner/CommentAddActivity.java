/*
 * Collects a comment for one order: two star ratings, text and optional photos, submitted through
 * CommentAddPresenter. onCreate needs the "orderId", "ownerId" and "serviceShopId" extras and
 * closes the activity if any is missing. openCamera and openGallery launch the camera or a
 * cropping picker, and onActivityResult passes chosen images to ImageCompressThread through
 * processImage. The presenter reports through onLoadStart, onFinish, onError, onMessage and
 * onRetry. onRetry opens CommentResultActivity, and a RESULT_OK coming back from it closes this
 * activity with RESULT_OK as well.
 */
package net.velrotia.owner;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velrotia.owner.adapter.ImageGridAdapter;
import net.velrotia.owner.bean.Comment;
import net.velrotia.owner.bean.ImageEntity;
import net.velrotia.owner.presenter.CommentContract;
import net.velrotia.owner.presenter.CommentAddPresenter;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.RetryCallback;
import net.velrotia.owner.widgets.LoadingDialog;

public class CommentAddActivity extends BaseActivity implements View.OnClickListener, RetryCallback {

    private RatingBar skillRatingBar;
    private RatingBar serviceRatingBar;
    private EditText contentEdit;

    private String ownerId;
    private String orderId;
    private String serviceShopId;

    private static final int REQUEST_CROP_IMAGE = 100;
    private static final int REQUEST_CAPTURE_IMAGE = 101;
    private static final int REQUEST_PHOTO_PICK = 102;
    private static final int REQUEST_COMMENT_RESULT = 103;

    private LoadingDialog loadingDialog;

    /**
     * Content Uri the camera writes into; openCamera creates it and openGallery resets it to null.
     */
    private Uri captureUri;
    ImageGridAdapter imageAdapter;
    private GridView imageGrid;

    /**
     * File path used when a result brings back no data Uri.
     */
    String photoPath;
    /**
     * Path of the empty file meant for the cropped picture; it is set only when that file is newly
     * created.
     */
    private String cropFilePath;

    CommentContract commentSubmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        ownerId = intent.getStringExtra("ownerId");
        serviceShopId = intent.getStringExtra("serviceShopId");
        // Any missing or empty extra ends the activity before a layout is set.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(ownerId) || TextUtils.isEmpty(serviceShopId)) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_comment_add);
        TextView titleText = (TextView) findViewById(R.id.titleTV);
        titleText.setText(R.string.add_comment);
        imageGrid = (GridView) findViewById(R.id.gridView);
        skillRatingBar = (RatingBar) findViewById(R.id.skillRatingBar);
        serviceRatingBar = (RatingBar) findViewById(R.id.serviceRatingBar);
        contentEdit = (EditText) findViewById(R.id.contentEdit);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.submitting));

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        commentSubmitter = new CommentAddPresenter(this);

        loadingDialog.setOnCancelListener(new CommentAddCancelListener(this));

        List<ImageEntity> images = new ArrayList<>();
        ImageEntity img = new ImageEntity();
        img.setUri("drawable://" + R.drawable.img_add_comment_photo);
        images.add(img);
        imageAdapter = new ImageGridAdapter(this, images);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.setListener(new CommentImageSelectListener(this));
    }

    @Override
    public void onRetry() {
        // Shows the success toast, then opens CommentResultActivity for this shop with a request
        // code, so its result returns to onActivityResult.
        Toast.makeText(this, R.string.comment_success, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, CommentResultActivity.class);
        intent.putExtra("serviceShopId", serviceShopId);
        startActivityForResult(intent, REQUEST_COMMENT_RESULT);
    }

    @Override
    public void onError(int errorCode, Exception ex) {
        String msg = ex.getMessage();
        // Only a non-empty message is shown as a toast; the error is logged either way.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        Logger2.error(ex.getMessage());
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadStart() {
        loadingDialog.show();
        // The submit button stays unclickable while the dialog shows, so a second tap cannot send
        // the comment twice; onFinish makes it clickable again.
        findViewById(R.id.submitBtn).setClickable(false);
    }

    @Override
    public void onFinish() {
        loadingDialog.dismiss();
        findViewById(R.id.submitBtn).setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (commentSubmitter != null) {
            commentSubmitter.loadComments();
        }
        super.onDestroy();
    }

    private void openCamera() {
        android.content.Intent intent = new android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamp down to milliseconds with zone offset, so each capture gets a different
        // title.
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss.SSSZ").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // insert creates an empty MediaStore image entry. Its Uri goes to the camera as
        // EXTRA_OUTPUT, so the photo is written there.
        captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    private void openGallery() {
        captureUri = null;
        // An empty JPEG file in external storage, named by the current millis, is prepared to
        // receive the cropped image.
        File photoFile = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
                cropFilePath = photoFile.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        photoIntent.setType("image/*");
        // These extras ask the picker for a scaled square (1:1) crop written to the file Uri
        // instead of being returned as bitmap data.
        photoIntent.putExtra("crop", "true");
        photoIntent.putExtra("aspectX", 1);
        photoIntent.putExtra("aspectY", 1);
        photoIntent.putExtra("scale", true);
        photoIntent.putExtra("return-data", false);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        photoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        photoIntent.putExtra("noFaceDetection", false);
        startActivityForResult(photoIntent, REQUEST_CROP_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Uses the returned Uri when there is one; a null data or a null Uri both fall
                // back to photoPath.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        processImage(uri.toString(), null);
                    } else {
                        processImage(null, photoPath);
                    }
                } else {
                    processImage(null, photoPath);
                }
            }
        }
        else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // This branch processes only a returned Uri; without one nothing happens.
                    if (uri != null) {
                        processImage(uri.toString(), null);
                    }
                }
            }
        }else if(requestCode == REQUEST_COMMENT_RESULT){
            // RESULT_OK from CommentResultActivity is passed on, so this activity's caller also
            // sees a finished comment.
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void processImage(String uri, String path) {
        // Image work runs on its own thread. Callers pass either a Uri string or a file path, with
        // the other argument null.
        ImageCompressThread compressThread = new ImageCompressThread(this, uri, path);
        compressThread.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.submitBtn:
                // The text is trimmed first, so whitespace-only content is rejected with a toast.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, R.string.cannot_empty_comment_content, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Casting truncates fractional ratings, so 3.5 stars becomes 3.
                int skillScore = (int) skillRatingBar.getRating();
                int serviceScore = (int) serviceRatingBar.getRating();

                List<ImageEntity> images = imageAdapter.getImages();
                List<String> imgUris = new ArrayList<>();
                // the last grid item is the add-image placeholder
                for (int i = 0, size = images.size() - 1; i < size; i++) {
                    imgUris.add(images.get(i).getPath());
                }
                // The service score is passed before the skill score.
                Comment comment = new Comment(serviceScore, skillScore, content, serviceShopId, ownerId, orderId, imgUris);
                commentSubmitter.addComment(comment);
                break;
        }
    }
}
