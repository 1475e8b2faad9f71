package com.renvanor.smd.listeners.slidinguppanel;

/**
 * Callback with one argument-free method run when a drawer closes.
 */
public interface OnDrawerCloseListener {

	void onDrawerClosed();
}
