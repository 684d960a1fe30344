/*
 * Stand-in for CircleDialog's DialogParams (com.mylhyl.circledialog): the dialog settings that
 * this app's configDialog callbacks change (only the background colour).
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class DialogParams {
    public int backgroundColor = Color.WHITE;
}
