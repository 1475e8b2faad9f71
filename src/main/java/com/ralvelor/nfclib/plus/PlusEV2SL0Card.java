/*
 * Reuses the EV1 security-level-0 behaviour, including getCardDetails. getType returns
 * CardType.PlusEV2SL0 directly without touching the shared sequence counters, and restore forwards
 * to the superclass.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

/**
 * Plus EV2 card in security level 0.
 */
public final class PlusEV2SL0Card extends PlusEV1SL0Card implements IPlusEV2SL0 {
	public PlusEV2SL0Card(CustomModules customModules) {
		super(customModules);
	}

	@Override
	public final CardType getType() {
		CardType cardType = CardType.PlusEV2SL0;
				return cardType;
	}

	@Override
	public final void restore(boolean setConfig, int keyNo) {
		super.restore(setConfig, keyNo);
	}
}
