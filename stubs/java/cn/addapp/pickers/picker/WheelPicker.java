/*
 * Part of the stand-in for the addapp pickers (cn.addapp.pickers), which no registry serves: the
 * common frame of DateTimePicker and AddressPicker, a dialog with a row of NumberPicker wheels, the
 * LineConfig lines around the selected row, and OK / cancel buttons. Own code.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.common.LineConfig;

abstract class WheelPicker {

    protected final Activity activity;
    private CharSequence title;
    private LineConfig lineConfig = new LineConfig();

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setLineConfig(LineConfig config) {
        this.lineConfig = config;
    }

    /** Adds the wheels to row. */
    protected abstract void makeWheels(LinearLayout row);

    /** OK was pressed. */
    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setSelectionDividerHeight(0);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void show() {
        LinearLayout row = new LineRow(activity, lineConfig);
        makeWheels(row);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .show();
    }

    /** A row of wheels with two lines around the middle (selected) one of their three rows. */
    private static class LineRow extends LinearLayout {
        private final Paint paint = new Paint();
        private final boolean visible;

        LineRow(Context context, LineConfig config) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(config.getColor());
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            visible = config.isVisible();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (visible) {
                float third = getHeight() / 3f;
                canvas.drawLine(0, third, getWidth(), third, paint);
                canvas.drawLine(0, third * 2, getWidth(), third * 2, paint);
            }
        }
    }
}
