/*
 * Shows an image chosen for sending; on confirmation it compresses the image off the main thread
 * and returns the compressed file's path to the caller. The activity is started with a local path,
 * a content URI, or both, and with neither it finishes at once. The path is preferred for display,
 * while the URI is preferred for compression. The result carries the new path under
 * EXTRA_IMAGE_PATH with RESULT_OK; an empty result finishes without setting one.
 */
package net.velrotia.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.velrotia.owner.R;
import net.velrotia.owner.common.activity.BaseActivity;
import net.velrotia.owner.media.ImageUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageOKActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_IMAGE_PATH = "IMAGE_PATH";
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    private ImageView mImage;
    private DisplayImageOptions mImageOptions;
    private String mImagePath;
    private String mImageURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        mImageURI = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        if (TextUtils.isEmpty(mImagePath) && TextUtils.isEmpty(mImageURI)) {
            // Finishing here skips setContentView, so no view lookups run for an empty request.
            finish();
        }
        else {
            setContentView(R.layout.activity_image_ok);
            mImage = (ImageView) findViewById(R.id.image);
            // The preview decodes at full ARGB_8888 quality, unlike the adapter's RGB_565 images.
            mImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.img_chat_default)
                    .showImageForEmptyUri(R.drawable.img_chat_default)
                    .showImageOnFail(R.drawable.img_chat_default)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            String uri;
            if (!TextUtils.isEmpty(mImagePath)) {
                uri = "file://" + mImagePath;
            }
            else {
                uri = mImageURI;
            }
            ImageLoader.getInstance().displayImage(uri, mImage, mImageOptions);
            findViewById(R.id.backBtn).setOnClickListener(this);
            findViewById(R.id.sendBtn).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.backBtn) {
            finish();
        }
        else if (i == R.id.sendBtn) {
            if (!TextUtils.isEmpty(mImageURI)) {
                // The URI is preferred when both extras are present.
                compress(mImageURI, null);
            }
            else if (!TextUtils.isEmpty(mImagePath)) {
                compress(null, mImagePath);
            }
        }
    }

    /**
     * Runs one compression call on an io thread and delivers the resulting path on the main
     * thread.
     */
    private void compress(final String uriStr, final String path) {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The button is disabled while compression runs so repeated taps cannot start a
                // second job. Only an error turns it back on, since a result finishes the
                // activity.
                findViewById(R.id.sendBtn).setClickable(false);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                findViewById(R.id.sendBtn).setClickable(true);
            }

            @Override
            public void onNext(String imagePath) {
                // An empty path finishes without a result, which the caller receives as
                // RESULT_CANCELED.
                if (!TextUtils.isEmpty(imagePath)) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
                    setResult(RESULT_OK, intent);
                }
                ImageOKActivity.this.finish();
            }
        };

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscribe) {
                try {
                    String imagePath;
                    if (!TextUtils.isEmpty(uriStr)) {
                        // Both helpers receive 612 and 816 as their size arguments. Any exception
                        // is passed to onError and does not escape the worker thread.
                        imagePath = ImageUtils.compressFromUri(ImageOKActivity.this, uriStr, 612.0F, 816.0F);
                    }
                    else {
                        imagePath = ImageUtils.compressImage(path, 612.0F, 816.0F);
                    }
                    subscribe.onNext(imagePath);
                    subscribe.onCompleted();
                } catch (Exception exception) {
                    subscribe.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
