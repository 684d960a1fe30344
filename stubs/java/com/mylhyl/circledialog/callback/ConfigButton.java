/*
 * Stand-in for CircleDialog's ConfigButton callback (com.mylhyl.circledialog): lets the caller
 * change the ButtonParams of configPositive/configNegative before the dialog is built.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
