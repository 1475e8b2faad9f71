package com.renvanor.smd.listeners.slidinguppanel;

/**
 * Callback pair bracketing a drawer scroll, one method at its start and one at its end.
 */
public interface OnDrawerScrollListener {

	void onScrollStarted();
	
	void onScrollEnded();
}
