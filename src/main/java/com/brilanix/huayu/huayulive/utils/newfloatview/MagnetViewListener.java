/*
 * Callbacks that receive the floating magnet view when it is removed or clicked.
 */
package com.brilanix.huayu.huayulive.utils.newfloatview;

public interface MagnetViewListener {
   void onRemove(FloatingMagnetView magnetView);

   void onClick(FloatingMagnetView magnetView);
}
