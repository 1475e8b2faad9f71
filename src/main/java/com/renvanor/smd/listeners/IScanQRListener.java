package com.renvanor.smd.listeners;

/**
 * Callback that hands one scan result to its implementer as a string.
 */
public interface IScanQRListener {

	void onScanReceived(String data);
	
}
