/*
 * Tracks a SeekBar's latest progress and whether the user is dragging it, and reports the final
 * progress once a drag ends.
 */
package com.brilanix.huayu.huayulive.activity.living2.helper;

import android.widget.SeekBar;

/**
 * SeekBar拖动状态
 */

public abstract class SeekBarContext implements SeekBar.OnSeekBarChangeListener {
    private int progress;
    private boolean isTrackingTouch;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records every change, including ones not made by the user, so the value passed on stop
        // is the last position seen.
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = false;
        // Calls the abstract overload, giving subclasses one callback for each completed drag.
        onStopTrackingTouch(progress);
    }

    public boolean isTrackingTouch() {
        return isTrackingTouch;
    }

    protected abstract void onStopTrackingTouch(int progress);
}
