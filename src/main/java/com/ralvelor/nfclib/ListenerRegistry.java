package com.ralvelor.nfclib;

import java.util.ArrayList;

/**
 * This class has registered readers in form of listeners.
 * 
 */
public final class ListenerRegistry {
	public ArrayList<CardReaderStrategy> listeners = new ArrayList<CardReaderStrategy>();

	public final void register(CardReaderStrategy listener) {
		listeners.add(listener);
	}

	public final void clear() {
		listeners.clear();
	}

	public final ArrayList<CardReaderStrategy> getListeners() {
		return (listeners);
	}
}
