/*
 * Stand-in for CircleDialog's ButtonParams (com.mylhyl.circledialog): the button settings that this
 * app's configPositive/configNegative callbacks change (only the text colour).
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {
    public int textColor = Color.BLACK;
}
