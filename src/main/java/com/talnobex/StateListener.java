/*
 * Callback that reports a state change as an int code.
 */
package com.talnobex;

public interface StateListener {
    void onStatus(int state);

}
