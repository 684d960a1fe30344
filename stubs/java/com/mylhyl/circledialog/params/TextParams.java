/*
 * Stand-in for CircleDialog's TextParams (com.mylhyl.circledialog): the message settings that this
 * app's configText callbacks change.
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.view.Gravity;

public class TextParams {
    public int gravity = Gravity.CENTER;
    /** left, top, right, bottom in pixels */
    public int[] padding = {50, 40, 50, 40};
    public int textColor = Color.BLACK;
}
