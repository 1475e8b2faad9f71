package com.renvanor.smd.listeners;

/**
 * Single callback, onClose, for an implementer to run when a dialog closes.
 */
public interface DialogDismissedListener {

	void onClose();
}
