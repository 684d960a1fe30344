/*
 * Draws a horizontal level bar between two grades: white pill-shaped end caps joined by a white
 * track, yellow insets inside them, a yellow fill whose length follows progress, a scaled bitmap
 * marker above the fill's end, "V" plus each grade inside the caps, and two caption strings above
 * them. init fixes the track and cap sizes, and onMeasure derives the width, baseline and cap
 * length on its first pass. Callers set values through the setters and then call restart(),
 * because the setters do not redraw. onDraw paints in a fixed order so the yellow and text layers
 * cover the white ones.
 */
package com.brilanix.huayu.huayulive.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilanix.huayu.huayulive.R;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;

public class GradeProgressView extends View {
    private Context context;
    private int viewWidth;
    /**
     * Y coordinate of the bottom of both end caps, not the view's height; every shape is placed
     * relative to it. The 500 is overwritten in init and again on the first measure.
     */
    private int viewHeiht = 500;
    private int linewidth;
    /**
     * Thickness of the white track in pixels. circlesize is twice this, so the caps are 40 tall
     * and the centred track leaves 10 above and below.
     */
    private int witlelineheight;
    private int circlesize;
    /**
     * Right end of the fill when progress is 1. onDraw recomputes it before drawprogress and
     * drawbit read it.
     */
    private int alllinesize;
    /**
     * Inset of each yellow shape inside its white counterpart, on every side.
     */
    private int padding = 4;
    private Canvas canvas;
    /**
     * Fraction of the span between the two grades. It is not clamped, so values above 1 push the
     * fill and marker over the right cap.
     */
    private double progress = 0;
    private String leftstr = "00";
    private String rightstr = "00";
    private int grade1;
    private int grade2;

    public void setGrade1(int grade1) {
        this.grade1 = grade1;
    }

    public void setGrade2(int grade2) {
        this.grade2 = grade2;
    }

    /**
     * Like the other setters, this only stores the value; restart() is needed to repaint.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setLeftstr(String leftstr) {
        this.leftstr = leftstr;
    }

    public void setRightstr(String rightstr) {
        this.rightstr = rightstr;
    }

    private void init(Context context) {
        this.context = context;
        // Placeholder baseline until onMeasure replaces it on the first pass.
        viewHeiht = (int) ((int) DensityUtil.getHeight(context) / 5.4);
        witlelineheight = 20;
        circlesize = witlelineheight * 2;
    }

    public GradeProgressView(Context context) {
        super(context);
        init(context);
    }

    public GradeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradeProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only while the width or cap length is unset, so later passes, including those from
        // restart(), keep the first sizes. Example: a measured width of 400 gives caps 20 long,
        // and the baseline becomes a third of the measured height.
        if (viewWidth <= 0 || linewidth <= 0) {
            viewWidth = MeasureUtils.measureWidth(widthMeasureSpec);
            viewHeiht = MeasureUtils.measureHeight(heightMeasureSpec) / 3;
            linewidth = viewWidth / 20;
        }
        KLog.i("WID:" + viewWidth + "heid:" + viewHeiht);
        // The view's own size still comes from the default View measurement; the fields above only
        // drive drawing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void restart() {
        // requestLayout triggers a new measure pass and invalidate schedules onDraw, which picks
        // up the latest setter values.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White layers are painted first so the yellow insets, fill, marker and text land on top
        // of them.
        super.onDraw(canvas);
        this.canvas = canvas;
        /**Draw center line**/
        drawline(canvas);
        /**Draw left bg line**/
        drawleftbg(canvas);
        /**draw right bg line**/
        drawrightbg(canvas);
        /**draw left bg**/
        drawleft(canvas);
        /**draw right bg**/
        drawright(canvas);
        // Must be set before drawprogress and drawbit read it. With width 400, linewidth 20 and
        // circlesize 40 it is 340, the left edge of the right cap.
        alllinesize = viewWidth - linewidth - circlesize;
        /**draw progress**/
        drawprogress(canvas);
        /**draw bit**/
        drawbit(canvas);
        /**draw grade text**/
        drwabletext(canvas, grade1, grade2);
        /**draw left right grade**/
        drwablegrade(canvas);
    }

    /**
     * draw left grade progress bg
     *
     * @param canvas
     */
    private void drawleftbg(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path mPath = new Path();
        // Traces a pill circlesize tall and linewidth + circlesize wide, resting on the baseline:
        // a left half circle from bottom to top, then the top edge, then a right half circle back
        // down, with close() supplying the bottom edge. With linewidth 20 it spans x 0..60.
        mPath.moveTo(circlesize / 2, viewHeiht);
        mPath.arcTo(new RectF(0, viewHeiht - circlesize, circlesize, viewHeiht), 90, 180);
        mPath.lineTo(circlesize / 2 + linewidth, viewHeiht - circlesize);
        mPath.arcTo(new RectF(linewidth, viewHeiht - circlesize, linewidth + circlesize, viewHeiht), 270, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * draw right grade progress bg
     *
     * @param canvas
     */
    private void drawrightbg(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path mPath = new Path();
        // Mirror of the left cap against the right edge: a right half circle from top to bottom,
        // the bottom edge leftwards, then a left half circle back up. With width 400 it spans x
        // 340..400.
        mPath.moveTo(viewWidth - circlesize / 2, viewHeiht - circlesize);
        mPath.arcTo(new RectF(viewWidth - circlesize, viewHeiht - circlesize, viewWidth, viewHeiht), 270, 180);
        mPath.lineTo(viewWidth - circlesize / 2 - linewidth, viewHeiht);
        mPath.arcTo(new RectF(viewWidth - circlesize - linewidth, viewHeiht - circlesize, viewWidth - linewidth, viewHeiht), 90, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Draw center line
     *
     * @param canvas
     */
    private void drawline(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        Path mPath = new Path();
        // A rectangle witlelineheight tall, centred on the caps' middle (baseline minus
        // circlesize/2), running between the centres of the outer half circles.
        mPath.moveTo(circlesize / 2, viewHeiht - circlesize / 2 - witlelineheight / 2);
        mPath.lineTo(viewWidth - circlesize / 2, viewHeiht - circlesize / 2 - witlelineheight / 2);
        mPath.lineTo(viewWidth - circlesize / 2, viewHeiht - circlesize / 2 + witlelineheight / 2);
        mPath.lineTo(circlesize / 2, viewHeiht - circlesize / 2 + witlelineheight / 2);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * draw left grade bg
     *
     * @param canvas
     */
    private void drawleft(Canvas canvas) {
        // Same pill as drawleftbg shrunk by padding on every side: diameter 32 instead of 40 and
        // bottom 4 above the baseline, so a 4-pixel white rim shows around it.
        int leftcirlesize = circlesize - padding * 2;
        int round = viewHeiht - padding;
        Paint mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_yellow_FAEC55));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path mPath = new Path();
        mPath.moveTo(padding + leftcirlesize / 2, round);
        mPath.arcTo(new RectF(padding, round - leftcirlesize, padding + leftcirlesize, round), 90, 180);
        mPath.lineTo(padding + leftcirlesize / 2 + linewidth, round - leftcirlesize);
        mPath.arcTo(new RectF(padding + linewidth, round - leftcirlesize, padding + linewidth + leftcirlesize, round), 270, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Draw right grade bg
     *
     * @param canvas
     */
    private void drawright(Canvas canvas) {
        // Inset counterpart of drawrightbg, aligned to viewWidth - padding.
        int leftcirlesize = circlesize - padding * 2;
        int round = viewHeiht - padding;
        int right = viewWidth - padding;
        Paint mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_yellow_FAEC55));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path mPath = new Path();
        mPath.moveTo(right - leftcirlesize / 2, round - leftcirlesize);
        mPath.arcTo(new RectF(right - leftcirlesize, round - leftcirlesize, right, round), 270, 180);
        mPath.lineTo(right - leftcirlesize / 2 - linewidth, round);
        mPath.arcTo(new RectF(right - linewidth - leftcirlesize, round - leftcirlesize, right - linewidth, round), 90, 180);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * draw progress  
     *
     * @param canvas
     */
    private void drawprogress(Canvas canvas) {
        int leftcirlesize = circlesize - padding * 2;
        int round = viewHeiht - padding;
        // The fill is padding thinner than the white track (16 against 20). Its centre y, round -
        // leftcirlesize/2, equals the caps' centre because the inset is symmetric.
        int laststrckwidth = witlelineheight - padding;
        Paint mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_yellow_FAEC55));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path mPath = new Path();
        mPath.moveTo(padding + leftcirlesize / 2, round - leftcirlesize / 2 - laststrckwidth / 2);
        // The right end moves from linewidth + leftcirlesize at progress 0 to alllinesize at 1.
        // With linewidth 20, leftcirlesize 32 and alllinesize 340, progress 0.5 gives 52 + 288 *
        // 0.5 = 196.
        mPath.lineTo((float) (linewidth + leftcirlesize + (alllinesize - linewidth - leftcirlesize) * progress), round - leftcirlesize / 2 - laststrckwidth / 2);
        mPath.lineTo((float) (linewidth + leftcirlesize + (alllinesize - linewidth - leftcirlesize) * progress), round - leftcirlesize / 2 + laststrckwidth / 2);
        mPath.lineTo(padding + leftcirlesize / 2, round - leftcirlesize / 2 + laststrckwidth / 2);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * draw current position bit
     *
     * @param canvas
     */
    private void drawbit(Canvas canvas) {
        int leftcirlesize = circlesize;
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // 缩放图片 
        Bitmap map = BitmapFactory.decodeResource(this.getResources(), R.mipmap.zuanshi);
        int w = map.getWidth();
        int h = map.getHeight();
        Matrix m = new Matrix();
        int tuw = 34;
        int tuh = 30;
        float sx = ((float) tuw / w);
        float sy = ((float) tuh / h);
        m.postScale(sx, sy);// 长和宽放大缩小的比例 
        Bitmap resizeBmp = Bitmap.createBitmap(map, 0, 0, w, h, m, true);
        int bitheight = resizeBmp.getHeight();
        // The width is rounded up to even so that bitwidth / 2 is exact when centring the marker.
        int bitwidth = resizeBmp.getWidth() % 2 == 0 ? resizeBmp.getWidth() : resizeBmp.getWidth() + 1;

        // Centres the marker on a progress x computed with the full circlesize, so with the same
        // numbers progress 0.5 gives 60 + 280 * 0.5 = 200. Its bottom sits 5 pixels above the top
        // of the white track.
        canvas.drawBitmap(resizeBmp, (float) (linewidth + leftcirlesize + (alllinesize - linewidth - leftcirlesize) * progress - bitwidth / 2), viewHeiht - circlesize / 2 - witlelineheight / 2 - bitheight - 5, mPaint);
    }

    /**
     * draw grade text
     *
     * @param canvas
     */
    private void drwabletext(Canvas canvas, int text1, int text2) {
        // Two thirds of the inset cap diameter: (40 - 8) / 3 * 2 ≈ 21.3 pixels.
        float textsize = (circlesize - padding * 2) / 3.0F * 2;

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.color_yellow_FAEC55));
        paint.setAntiAlias             (   true          );paint.setStyle                (  Paint.Style.FILL      );
        // The second setColor wins, so the labels are white.
        paint.setTextSize              (textsize         );paint.setColor                (Color.WHITE        );

        Rect bounds = new Rect();
        // Each label is V followed by the grade number, and getTextBounds measures it for
        // centring.
        String text = "V" + text1;
        paint .getTextBounds(  text,  0, text.length(), bounds );int width1 = bounds.width() ;int height1 = bounds.height();
                     bounds=new Rect       (                  );String text3= "V"+text2      ;paint .getTextBounds(text3,0,text3.length(),bounds);
        // x = (circlesize + linewidth) / 2 = 30 is the middle of the left cap. Adding half the
        // text height to the caps' centre y puts the baseline where the glyphs sit roughly centred
        // vertically.
        int width2  = bounds.width   (                       );int height2 = bounds.height  (                                  );canvas.drawText(text ,    (circlesize + linewidth) / 2 - width1 / 2,viewHeiht - circlesize / 2 + height1 / 2, paint);
        // viewWidth - 30 is the middle of the right cap for the same sizes.
        canvas.drawText( text3, viewWidth - linewidth / 2 - circlesize / 2 - width2 / 2, viewHeiht - circlesize / 2 + height2 / 2, paint);
    }

    /**
     * draw left and right grade
     *
     * @param canvas
     */
    private void drwablegrade(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_yellow_FAEC55));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // A fixed 30-pixel size that does not scale with density.
        mPaint.setTextSize(30);
        mPaint.setColor(Color.WHITE);

        Rect bounds = new Rect();
        String text = rightstr;
        // Only rightstr is measured, because it is right-aligned to the view edge while leftstr
        // starts at x 0.
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        // Both captions use a baseline padding pixels above the top of the caps.
        canvas.drawText(leftstr, 0, (viewHeiht - circlesize - padding), mPaint);
        canvas.drawText(rightstr, (viewWidth - width), (viewHeiht - circlesize - padding), mPaint);
    }
}
