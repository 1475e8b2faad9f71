package com.renvanor.smd.listeners.slidinguppanel;

/**
 * Callback with one argument-free method run when a drawer opens.
 */
public interface OnDrawerOpenListener {

	void onDrawerOpened();
}
