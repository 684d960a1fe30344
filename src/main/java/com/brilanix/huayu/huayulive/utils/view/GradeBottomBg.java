/*
 * A vertical LinearLayout that paints its own background: a filled card with rounded top corners,
 * a rounded bottom-left corner and a diagonal cut at the bottom right, plus a gray triangle in
 * that cut. init sets sizes from DensityUtil.getHeight, onMeasure replaces them once with measured
 * sizes, and onDraw paints the card and then the gray triangle over it.
 */
package com.brilanix.huayu.huayulive.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;

public class GradeBottomBg extends LinearLayout{
    private Context context;
    /**
     * Card body height; after the first measure it excludes the triangle below it.
     */
    private int viewHeiht=500;
    private int viewWidthSize;
    private int Triangle;
    private int ciciresize;
    public GradeBottomBg(Context context) {
        super(context);
        init(context);
    }

    public GradeBottomBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradeBottomBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        // Example: a height of 1080 gives 1080/5.4 = 200, so Triangle is 50 and ciciresize is 33,
        // bumped to 34.
        viewHeiht = (int) (DensityUtil.getHeight(context)/5.4D);
        Triangle = viewHeiht /4;
        // corner diameter, rounded up to an even value
        ciciresize = viewHeiht/6;
        ciciresize = ciciresize%2!=0?ciciresize+1:ciciresize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.bg_witle));
        // sizes are taken from the first measure pass only
        if (viewWidthSize<=0){
        viewWidthSize = MeasureUtils.measureWidth(widthMeasureSpec);
        viewHeiht = MeasureUtils.measureHeight(heightMeasureSpec);
            Triangle = viewHeiht /4;
            ciciresize = viewHeiht/6;
            ciciresize = ciciresize%2!=0?ciciresize+1:ciciresize;
            // The body is shortened so body plus triangle equals the measured height; a measured
            // 400 gives Triangle 100 and a body of 300.
            viewHeiht-=Triangle;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawBootombg(canvas);
        Drawcorner(canvas);
    }

    private void DrawBootombg(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.appbg));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // Traced clockwise from the top-left arc: top edge and top-right arc, right edge down to
        // viewHeiht, a diagonal cut to (width-Triangle, viewHeiht+Triangle), the bottom edge, then
        // the bottom-left arc.
        path.moveTo(0,ciciresize/2);
        path.arcTo(new RectF(0,0,ciciresize,ciciresize),180,90);
        path.lineTo(viewWidthSize-ciciresize/2,0);
        path.arcTo(new RectF(viewWidthSize-ciciresize,0,viewWidthSize,ciciresize),270,90);
        path.lineTo(viewWidthSize,viewHeiht);
        path.lineTo(viewWidthSize-Triangle,viewHeiht+Triangle);
        path.lineTo(ciciresize/2,viewHeiht+Triangle);
        path.arcTo(new RectF(0,(viewHeiht+Triangle)-ciciresize,ciciresize,viewHeiht+Triangle),90,90);
        path.close();
        canvas.drawPath(path,paint);
    }

    // folded corner at the bottom right
    private void Drawcorner(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray9));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // Starts at the inner end of the diagonal cut and rises toward the body's bottom edge. The
        // arc's box is ciciresize wide but Triangle high, so the curve is elliptical. The path
        // closes back along the cut line.
        path.moveTo(viewWidthSize-Triangle,viewHeiht+Triangle);
        path.lineTo(viewWidthSize-Triangle,viewHeiht+ciciresize/2);
        path.arcTo(new RectF(viewWidthSize-Triangle,viewHeiht,viewWidthSize-Triangle+ciciresize,viewHeiht+Triangle),180,90);
        path.lineTo(viewWidthSize,viewHeiht);
        path.close();
        canvas.drawPath(path,paint);
    }
}
