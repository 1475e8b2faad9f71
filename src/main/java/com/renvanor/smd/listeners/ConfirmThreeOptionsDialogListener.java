package com.renvanor.smd.listeners;

/**
 * Callback with one method for each of a dialog's three buttons.
 */
public interface ConfirmThreeOptionsDialogListener {

	void onFirstButtonClicked();
	
	void onSecondButtonClicked();
	
	void onThirdButtonClicked();
}
