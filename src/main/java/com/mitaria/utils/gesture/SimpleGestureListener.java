/*
 * Callback interface that receives swipe and double-tap gesture notifications from its caller.
 */
package com.mitaria.utils.gesture;

public interface SimpleGestureListener {
    void onSwipe(int direction);
    void onDoubleTap();
}
