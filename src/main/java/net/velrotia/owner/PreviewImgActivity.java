package net.velrotia.owner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;

/**
 * Shows the single image whose URL arrives in the "url" extra.
 */
public class PreviewImgActivity extends Activity{
    private ImageView imageView;
    private c_2 displayOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra("url");
        // A missing or empty URL closes the screen at once, without setting a layout.
        if(TextUtils.isEmpty(uri)){
            finish();
        }else{
            setContentView(R.layout.activity_preview_img);
            imageView = (ImageView) this.findViewById(R.id.image);
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and drops alpha.
            displayOptions = new c_2.a_2()
            .b(R.drawable.img_default_1)
            .c(R.drawable.img_default_1)
            .d(R.drawable.img_default_1)
            .b(true)
            .d(true)
            .e(true)
            .a(Bitmap.Config.RGB_565)
            .d();
            d_2.a().a(uri, imageView, displayOptions);
            findViewById(R.id.layout).setOnClickListener(new PreviewBackListener(this));
        }
    }
}
