/*
 * Adapts Android's NfcA tag technology to IReader. IOExceptions from connect, close and transceive
 * are rewrapped as NxpNfcLibException carrying only the message. The NfcA handle is static, so
 * every instance works with the tag of the most recently constructed reader.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.NfcA;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

/**
 * Implements the <tt>Reader</tt> for <tt>NfcA</tt> → <a
 * href=http://developer.android.com/reference/android/nfc/tech/NfcA.
 * html>android.nfc.tech.NfcA</a>
 * 
 * Also, {@link Tag} → <a
 * href=https://developer.android.com/reference/android/nfc/Tag.html>
 * android.nfc.Tag</a>
 */
public class NfcAReader implements IReader {
	public static NfcA nfcA;

	public ProtocolDetails protocolDetails = null;

	public NfcAReader(NfcA nfcATag) {
		nfcA = nfcATag;
	}

	@Override
	public void connect() {
		try {
			nfcA.connect();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
	}

	@Override
	public void close() {
		try {
			nfcA.close();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
	}

	@Override
	public boolean isConnected() {
		return nfcA.isConnected();
	}

	@Override
	public long getTimeout() {
		return nfcA.getTimeout();
	}

	@Override
	public void setTimeout(long timeout) {
		// A plain int cast, so a timeout above Integer.MAX_VALUE wraps around.
		nfcA.setTimeout((int) timeout);
	}

	@Override
	public byte[] transceive(byte[] command) {

		try {
			byte[] response = nfcA.transceive(command);
			return response;
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());

		}
	}

	@Override
	public ProtocolDetails getProtocolDetails() {
		// Filled lazily on the first call. Historical bytes are set to null here, whereas
		// IsoDepReader reads them from the tag.
		if (protocolDetails == null) {
			protocolDetails = new ProtocolDetails();
			protocolDetails.atqa = nfcA.getAtqa();
			protocolDetails.maxTransceiveLength = nfcA.getMaxTransceiveLength();
			protocolDetails.historicalBytes = null;
			protocolDetails.uid = nfcA.getTag().getId();
			protocolDetails.sak = nfcA.getSak();
			return protocolDetails;
		} else
			return protocolDetails;
	}
}
