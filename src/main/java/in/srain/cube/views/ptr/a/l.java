/*
 * Draws a set of line segments as a pull-to-refresh header. Point lists, given as text, a
 * string-array resource or raw coordinates, become k objects placed from the origin, and onMeasure
 * sizes and centres that content. While the user pulls, the position callback stores progress and
 * onDraw flies each arrow in, rotating and scaling it by a staggered alpha. When refresh starts,
 * the a_2 runnable restarts arrows one per frame and onDraw keeps invalidating until the loop is
 * stopped. The scale must be set before the points, because it is applied only when the arrows are
 * built.
 */
package in.srain.cube.views.ptr.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;

import java.util.ArrayList;

/**
 * 下拉刷新时显示的加载动画视图
 */
public class l extends View implements in.srain.cube.views.ptr.h {

  /**
   * Arrows in drawing order; index i sets each arrow's stagger in onDraw and its frame slot in
   * a_2.
   */
  public ArrayList<k> a = new ArrayList<>();
  private int b = -1;
  private float c = 1.f;
  private int d = -1;                   // 箭头偏移距离
  /**
   * Share of the progress range each arrow spends flying in; the remaining 0.3 is spread as start
   * delays across the arrows.
   */
  private float e = 0.7f;
  private int f = -1;

  private float g = 0;                     // 当前进度，进度范围0~1
  private int h = 0;                   // 内容宽度
  private int i = 0;                  // 内容高度
  private int j = 0;                        // 绘制内容时X方向的偏移位置
  private int k = 0;                        // 绘制内容时Y方向的偏移位置

  private float l_2 = 0.4f;                // 普通状态下箭头的透明度

  private float m_2 = 1f;               // 普通状态下箭头的结束放大倍数
  private float n = 0.4f;           // 普通状态下箭头的开始透明度
  private int o = 1000;          // loading状态下的动画时间（单位：ms）
  /**
   * Kept equal to o by setLoadingAniDuration; a_2 divides it by the per-frame delay to get how
   * many frames separate restarts of the same slot.
   */
  private int p = 1000;
  private int q = 400;                // 每个箭头从正常状态进入loading状态时的动画时间（单位：ms）
  private Transformation r = new Transformation();

  private boolean s = false;                // 当前是否是处于loading状态(也就是动画是否正在播放)
  private a_2 t = new a_2();

  private int u = -1; // 箭头的填充背景色

  public l(Context context) {
    super(context);
    a();
  }

  public l(Context context, AttributeSet attrs) {
    super(context, attrs);
    a();
  }

  public l(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    a();
  }

  /**
   * Fills b, d and f from values that b_2.a returns; every constructor calls it, so arrows created
   * later pick up these values.
   */
  private void a() {
    in.srain.cube.views.ptr.c.b_2.a(getContext());
    b = in.srain.cube.views.ptr.c.b_2.a(1);
    d = in.srain.cube.views.ptr.c.b_2.a(40);
    f = in.srain.cube.views.ptr.c.b_2.a / 2;
  }

  private void setProgress(float progress) {
    this.g = progress;
  }

  // 设置或获取loading状态下的动画时间（单位：ms）
  public int getLoadingAniDuration() {
    return o;
  }

  public void setLoadingAniDuration(int duration) {
    o = duration;
    p = duration;
  }

  /**
   * 设置箭头的线宽
   */
  public l a(int width) {
    b = width;

    // Applies the new width to existing arrows; b also feeds arrows built by later point updates.
    for (int i = 0; i < a.size(); i++) {
      a.get(i).a(width);
    }
    return this;
  }

  /**
   * 设置箭头的填充背景色
   *
   * @param color 背景色
   * @return 当前视图
   */
  public l b(int color) {
    u = color;
    // Colour goes to existing arrows now and, through u, to arrows built later.
    for (int i = 0; i < a.size(); i++) {
      a.get(i).b(color);
    }
    return this;
  }

  /**
   * 设置向下偏移多少
   */
  public l c(int arrow_offset) {
    d = arrow_offset;
    return this;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height is forced to top offset + content height + bottom offset whatever the parent allows;
    // width follows the given spec.
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(getTopOffset() + this.i + getBottomOffset(), MeasureSpec.EXACTLY));
    // Centres the content horizontally: a measured width of 1080 and a content width of 400 give
    // an x offset of 340.
    j = (getMeasuredWidth() - h) / 2;
    k = getTopOffset();
    // d, also set by c(int), is overwritten with the top offset on every measure, and onDraw uses
    // it as the height arrows rise from during pull-in.
    d = getTopOffset();
  }

  private int getTopOffset() {
    return getPaddingTop() + in.srain.cube.views.ptr.c.b_2.a(10);
  }

  private int getBottomOffset() {
    return getPaddingBottom() + in.srain.cube.views.ptr.c.b_2.a(10);
  }

  public void a(String text) {
    a(text, 25);
  }

  /**
   * 设置StartRefresh时的动画文字
   */
  public void a(String text, int defaultSize) {
    // Font size is fixed at 14; the size argument becomes a factor, so the default of 25 passes
    // 0.25 to m.a.
    int fontSize = 14;
    ArrayList<float[]> points = m.a(text, defaultSize * 0.01F, fontSize);
    a(points);
  }

  /**
   * desc:根据R.array中的数组设置动画文字
   */
  public void d(int array) {
    String[] arrayStr = getResources().getStringArray(array);
    ArrayList<float[]> pointsLists = new ArrayList<>();
    for (int i = 0; i < arrayStr.length; i++) {
      // Each item must hold at least four comma-separated numbers read as x1,y1,x2,y2; fewer throw
      // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
      String[] pointStr = arrayStr[i].split(",");
      float[] points = new float[4];
      for (int j = 0; j < 4; j++) {
        points[j] = Float.parseFloat(pointStr[j]);
      }
      pointsLists.add(points);
    }
    a(pointsLists);

  }

  public float getScale() {
    return c;
  }

  /**
   * 设置缩放比例，需要在设置动画文字之前调用才有效
   */
  public void setScale(float arrowScale) {
    c = arrowScale;
  }

  public void a(ArrayList<float[]> pointsLists) {
    // Checked before clearing, so a new layout is requested only when arrows were already present.
    boolean hasArrows = a.size() > 0;
    a.clear();
    float contentWidth = 0;
    float contentHeight = 0;
    for (int i = 0; i < pointsLists.size(); i++) {
      float[] points = pointsLists.get(i);
      // Each coordinate goes through b_2.a and is then multiplied by the scale c.
      PointF start = new PointF(in.srain.cube.views.ptr.c.b_2.a(points[0]) * c,
          in.srain.cube.views.ptr.c.b_2.a(points[1]) * c);
      PointF end = new PointF(in.srain.cube.views.ptr.c.b_2.a(points[2]) * c,
          in.srain.cube.views.ptr.c.b_2.a(points[3]) * c);
      // Content size is the largest coordinate seen, measured from 0 rather than from the smallest
      // point.
      contentWidth = Math.max(Math.max(contentWidth, start.x), end.x);
      contentHeight = Math.max(Math.max(contentHeight, start.y), end.y);
      // New arrows take the current colour u and width b, and get the same c(f) call that onDraw
      // and the reset callback use.
      k arrow = new k(i, start, end, u, b);
      arrow.c(f);
      a.add(arrow);
    }
    // Rounded up, so a width of 120.2 becomes 121.
    this.h = (int) Math.ceil(contentWidth);
    this.i = (int) Math.ceil(contentHeight);
    if (hasArrows) {
      requestLayout();
    }
  }

  // 开始动画
  private void b() {
    // s is set before invalidate so the next onDraw takes the loading branch and keeps
    // re-invalidating.
    s = true;
    t.a();
    invalidate();
  }

  // 停止动画
  private void c() {
    s = false;
    // Removes the pending runnable so no more arrows are restarted; with s false, onDraw stops
    // scheduling redraws.
    t.b();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // draw foreground canvas
    float subProgress = g;
    // Restored with restoreToCount at the end, which also unwinds the per-arrow save left open
    // when zero progress hits the continue.
    int saveCount = canvas.save();
    int totalCount = a.size();

    for (int i = 0; i < totalCount; i++) {
      canvas.save();
      k ArrowFactory = a.get(i);
      float translateX = ArrowFactory.a.x + j;
      float translateY = ArrowFactory.a.y + k;
      if (s) {
        ArrowFactory.getTransformation(getDrawingTime(), r);
        canvas.translate(translateX, translateY);
      } else {
        // At zero progress nothing is drawn, and each arrow gets c(f) again.
        if (subProgress == 0) {
          ArrowFactory.c(f);
          continue;
        }

        // Stagger: with 10 arrows and e at 0.7, arrow 5 gets end 0.15 and start 0.15, so it stays
        // hidden up to progress 0.15 and is drawn in place from 0.85.
        float end = (1 - e) * i / totalCount;
        float start = 1 - e - end;
        if (subProgress == 1 || subProgress >= (1 - start)) {
          canvas.translate(translateX, translateY);
          ArrowFactory.a(l_2);
        } else {
          float alpha = 0;
          if (subProgress <= end) {
            alpha = 0;
          } else {
            // Alpha grows linearly across e: at progress 0.5, arrow 5 gets (0.5 - 0.15) / 0.7 =
            // 0.5.
            alpha = Math.min(1, (subProgress - end) / e);
          }
          // The remaining 1 - alpha shifts the arrow by its b field along x and by d upward, so at
          // alpha 0.5 it sits half of d above its place.
          translateX = translateX + (1 - alpha) * ArrowFactory.b;
          translateY = translateY + (1 - alpha) * -d;
          Matrix matrix = new Matrix();
          // Rotation and scaling act about the origin before the translate, so at alpha 0.5 the
          // arrow is turned 180 degrees and drawn at half size at its shifted spot.
          matrix.postRotate(360 * alpha);
          matrix.postScale(alpha, alpha);
          matrix.postTranslate(translateX, translateY);
          // Alpha is multiplied by l_2, so a fully placed arrow gets 0.4 and alpha 0.5 gives 0.2.
          ArrowFactory.a(alpha * l_2);
          canvas.concat(matrix);
        }
      }
      ArrowFactory.a(canvas);
      canvas.restore();
    }

    // While loading, each frame schedules the next, so arrow transformations keep advancing.
    if (s) {
      invalidate();
    }
    canvas.restoreToCount(saveCount);
  }

  @Override
  public void a(in.srain.cube.views.ptr.d_2 frame) {
    // Stops the loop before resetting the arrows, so no queued restart runs after the reset.
    c();
    for (int i = 0; i < a.size(); i++) {
      a.get(i).c(f);
    }
  }

  @Override
  public void b(in.srain.cube.views.ptr.d_2 frame) {
  }

  @Override
  public void c(in.srain.cube.views.ptr.d_2 frame) {
    b();
  }

  @Override
  public void d(in.srain.cube.views.ptr.d_2 frame) {
    c();
  }

  @Override
  public void a(in.srain.cube.views.ptr.d_2 frame, boolean isUnderTouch, byte status,
      in.srain.cube.views.ptr.b.a_2 ptrIndicator) {
    // Progress is capped at 1 but not floored; the draw code treats 0 and 1 as special cases.
    setProgress(Math.min(1, ptrIndicator.y()));
    invalidate();
  }

  // 箭头动画
  private class a_2 implements Runnable {
    private int b = 0;     // 记录当前绘制的帧数
    private int c = 0;        // 每个箭头动画之间隔了多少帧
    private int d = 0;   // 每帧需要处理多少箭头
    private int e = 0;       // 每帧之间的延时多少
    private boolean f = true;

    /**
     * Precomputes the schedule: with o and p at 1000 and 20 arrows, e is 50 ms per frame, c is 20
     * frames and d is 2 slots per frame. The arrow list must be non-empty, since its size is a
     * divisor.
     */
    private void a() {
      f = true;
      b = 0;
      e = l.this.o / l.this.a.size();
      c = l.this.p / e;
      d = l.this.a.size() / c + 1;
      run();
    }

    @Override
    public void run() {
      // Frame b restarts the arrow in slot b mod c; with the numbers above, frame 0 restarts arrow
      // 0, frame 19 arrow 19 and frame 20 arrow 0 again, so each arrow restarts once per second.
      int currentCounter = b % c;
      for (int i = 0; i < d; i++) {
        int index = currentCounter + i * c;
        // Skips slots whose frame has not been reached yet, so early frames start only the arrows
        // already due.
        if (index <= b) {
          int pos = index % l.this.a.size();
          k arrow = l.this.a.get(pos);
          arrow.setFillAfter(false);
          arrow.setFillEnabled(true);
          arrow.setFillBefore(false);
          arrow.setDuration(l.this.q);
          // Duration q applies to this restart, which passes m_2 and n to the arrow.
          arrow.a(l.this.m_2, l.this.n);
        }
      }
      b++;
      // b() clears f, so the loop ends at the next run instead of reposting.
      if (f) {
        l.this.postDelayed(this, e);
      }
    }

    private void b() {
      f = false;
      l.this.removeCallbacks(this);
    }
  }
}
