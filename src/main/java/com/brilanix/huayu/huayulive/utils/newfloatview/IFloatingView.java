/*
 * Contract for managing the floating view: adding and removing it, attaching or detaching it to an
 * Activity or a FrameLayout container, and setting its layout parameters.
 */
package com.brilanix.huayu.huayulive.utils.newfloatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilanix.huayu.huayulive.utils.WindowView;

public interface IFloatingView {

    /**
     * Each operation returns a FloatingView.
     */
    FloatingView add();

    FloatingView detach(Activity activity);

    FloatingView attach(Activity hostActivity);

    FloatingView remove();

    FloatingView detach(FrameLayout container);

    FloatingView attach(FrameLayout container);

    FloatingView layoutParams(ViewGroup.LayoutParams layoutParams);
    /**
     * Exposes the inner view shown inside the floating widget.
     */
    WindowView getWindowView();


}
