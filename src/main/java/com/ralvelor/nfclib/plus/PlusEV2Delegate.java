/*
 * Extends PlusSL3SectorHelper with apduExchange cleared. Its restore passes both arguments
 * unchanged to the inherited implementation.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.nfclib.CustomModules;

/**
 * Delegate that gives PlusEV2SL1Card the EV2 SL3 operations.
 */
public final class PlusEV2Delegate extends PlusSL3SectorHelper implements IPlusEV2SL3 {
	public PlusEV2Delegate(CustomModules customModules) {
		super(customModules);
		apduExchange = false;
	}

	@Override
	public final void restore(boolean setConfig, int keyNo) {
		super.restore(setConfig, keyNo);
	}
}
