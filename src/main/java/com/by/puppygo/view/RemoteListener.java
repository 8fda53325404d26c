/*
 * Callback that receives the joystick's direction codes, called from the timer thread.
 */
package com.by.puppygo.view;

/**
 * 遥控器view的线程取数据接口
 */

public interface RemoteListener {
    void onDirectionChanged(int direction);
}
