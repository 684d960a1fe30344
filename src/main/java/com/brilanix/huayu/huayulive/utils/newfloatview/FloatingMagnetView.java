/*
 * Lets the user drag this frame layout inside its parent, and slides it to the nearer side edge on
 * release. A drag starts only once the finger moves past the system touch slop. Until then,
 * onInterceptTouchEvent leaves the touch to the children. Once it returns true, the events go to
 * onTouchEvent, which moves the view by the raw finger offset from where the finger went down. The
 * moved flag and the positions recorded on each down are shared by both handlers.
 */
package com.brilanix.huayu.huayulive.utils.newfloatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮控件：手指拖着走，不超出父布局；松手后吸到离得近的左边或右边。
 * 拖动超过 touchSlop 时从子控件手里接过触摸；没拖动的一次按下抬起算点击，交给 MagnetViewListener。
 */
public class FloatingMagnetView extends FrameLayout {
    private static final int MARGIN_EDGE_DP = 13;
    private final int touchSlop;
    private float mOriginalRawX;
    private float mOriginalRawY;
    private float mOriginalX;
    private float mOriginalY;
    private boolean moved;
    private MagnetViewListener mMagnetViewListener;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels, scaled for the screen; movement within it on both axes still
        // counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // 子控件（图标）先拿到按下，真拖起来了才拦截
                return isMoved(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isMoved(event)) {
                    // Raw screen coordinates keep the offset independent of the view moving under
                    // the finger: a down at raw x 300 with the view at x 50, then the finger at
                    // 340, gives x 90.
                    moveTo(mOriginalX + event.getRawX() - mOriginalRawX, mOriginalY + event.getRawY() - mOriginalRawY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel end the gesture the same way, so the view snaps to an edge
                // even after a plain tap.
                moveToEdge();
                break;
        }
        return true;
    }

    private void recordDown(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        moved = false;
    }

    private boolean isMoved(MotionEvent event) {
        // Once the slop is passed on either axis, moved stays true until the next down, so later
        // small movements never turn the gesture back into a tap.
        if (!moved && (Math.abs(event.getRawX() - mOriginalRawX) > touchSlop || Math.abs(event.getRawY() - mOriginalRawY) > touchSlop)) {
            moved = true;
        }
        return moved;
    }

    /**
     * 移到 (x, y)，限制在父布局里面。
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent == null) return;
        // Clamps to 0 up to parent size minus own size; if the view is larger than the parent,
        // that bound is negative and the max pins it to 0.
        setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
        setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        int margin = (int) (MARGIN_EDGE_DP * getResources().getDisplayMetrics().density);
        // The side is chosen by the view's centre: in a 1080px-wide parent, a 200px view at x 400
        // has its centre at 500, so it goes to the left margin.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float x = left ? margin : parent.getWidth() - getWidth() - margin;
        // Only x is animated, over 200 ms; y stays where the drag left it.
        animate().x(x).setDuration(200).start();
    }

    /**
     * 判断是否是点击事件：按下后没有拖动。
     */
    protected boolean isOnClickEvent() {
        // Reflects the last gesture, because moved is reset only by the next down.
        return !moved;
    }

    protected void dealClickEvent() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
        }
    }
}
