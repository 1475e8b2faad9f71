/*
 * Combines the SL1 behaviour inherited from PlusEV1SL1Proxy with EV2 SL3 operations from a
 * PlusEV2Delegate built from the same CustomModules. getReader, isoSelect, isoExternalAuthenticate
 * and proximityCheck forward to the delegate, so those calls run on the delegate's reader.
 */
package com.ralvelor.nfclib.plus;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

/**
 * This class defines methods to authenticate with a PlusEv2 Sl1 card
 *
 */
public final class PlusEV2SL1Card extends PlusEV1SL1Proxy implements IPlusEV2SL1 {
	/**
	 * Both constructors set this right after their super call.
	 */
	public PlusEV2Delegate delegate=null;
	public PlusEV2SL1Card(CustomModules customModules) {
		super(customModules);
		delegate = new PlusEV2Delegate(customModules);
	}
	/**
	 * Also passes an existing IMFClassic card to the proxy, and creates the delegate the same way.
	 */
	public PlusEV2SL1Card(CustomModules customModules, IMFClassic classicCard) {
		super(customModules,classicCard);
		delegate = new PlusEV2Delegate(customModules);
	}

	@Override
	public final CardType getType() {
		return CardType.PlusEV2SL1;
	}

	@Override
	public final IReader getReader() {
		return delegate.getReader();
	}

	@Override
	public final void isoSelect(byte[] diversifier, IKeyData keyData) {
		delegate.isoSelect(diversifier,keyData);
	}

	@Override
	public final void isoExternalAuthenticate(IKeyData data) {
		delegate.isoExternalAuthenticate(data);
	}

	@Override
	public final void proximityCheck(IKeyData data, int timeTaken) {
		delegate.proximityCheck(data, timeTaken);
	}
}
