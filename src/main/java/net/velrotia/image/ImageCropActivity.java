/*
 * Shows an image file in a crop view and hands the crop to an Rx chain that runs off the main
 * thread and reports back on it.
 */
package net.velrotia.image;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.edmodo.cropper.CropImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageCropActivity extends Activity {

    static final String TAG = ImageCropActivity.class.getSimpleName();
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an IMAGE_PATH extra the activity closes before any layout is set.
        String imagePath = getIntent().getStringExtra("IMAGE_PATH");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        // Layout and view ids are looked up by resource name at runtime instead of through
        // generated R constants.
        setContentView(ResourceLookup.getLayoutId(this,"activity_image_crop"));

        cropImageView = (CropImageView)findViewById(ResourceLookup.getId(this,"crop_image_view"));
        cropImageView.setImageBitmap(com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync("file://" + imagePath));

        findViewById(ResourceLookup.getId(this,"crop_image_back_btn")).setOnClickListener(new CropBackClickListener(this));
        findViewById(ResourceLookup.getId(this,"crop_image_back_btn")).setOnClickListener(new CropDismissClickListener(this));
        findViewById(ResourceLookup.getId(this,"crop_image_sure_btn")).setOnClickListener(new CropSureClickListener(this));
    }


    final void cropAndSave() {
        // The crop subscribes on the io scheduler, while both the success and error actions are
        // observed on the main thread.
        Observable
                .create(new CropImageOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CropSuccessAction(this), new CropErrorAction(this));
    }
}
