/*
 * Implements Universal Image Loader's display step: display converts each loaded bitmap with
 * toCircle and sets the result on the target. toCircle sizes a square canvas to the shorter side
 * and paints the source through a clamped BitmapShader, shifted so the source's centre meets the
 * canvas centre. It then fills a circle and, when the ratio is positive, strokes a ring.
 * Subclasses choose the ring colour and width fraction through the protected constructor, as
 * AvatarDisplayer does.
 */
package net.velrotia.owner.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 把图片裁成圆形再显示，取图片中央的正方形区域
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    /**
     * 圆外描边的颜色和宽度占直径的比例；比例为 0 时不描边
     */
    private final int strokeColor;
    private final float strokeRatio;

    public CircleBitmapDisplayer() {
        // Ratio 0 skips the stroke branch, so the colour 0 passed here is never used.
        this(0, 0f);
    }

    protected CircleBitmapDisplayer(int strokeColor, float strokeRatio) {
        this.strokeColor = strokeColor;
        this.strokeRatio = strokeRatio;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(toCircle(bitmap));
    }

    /**
     * 例如 200x100 的图片得到直径 100 的圆，圆心对准原图中心
     */
    final Bitmap toCircle(Bitmap source) {
        int diameter = Math.min(source.getWidth(), source.getHeight());
        // ARGB_8888 has an alpha channel, so the corners outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // For a 200x100 source the shift is (-50, 0), so columns 50 to 149 of the source land on
        // the 100x100 canvas.
        matrix.setTranslate(-(source.getWidth() - diameter) / 2f, -(source.getHeight() - diameter) / 2f);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        if (strokeRatio > 0f) {
            // With diameter 100 and ratio 0.04 the width is 4, and the ring is centred on radius
            // 48.
            float strokeWidth = diameter * strokeRatio;
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            // 描边画在圆的内侧，不会被画布边缘裁掉
            canvas.drawCircle(radius, radius, radius - strokeWidth / 2f, strokePaint);
        }
        return output;
    }
}
