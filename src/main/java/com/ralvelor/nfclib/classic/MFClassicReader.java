/*
 * Adapts Android's MifareClassic technology to the library's IReader interface, passing connect,
 * close, transceive and timeout straight through and turning IOException into the unchecked
 * NxpNfcLibException.
 */
package com.ralvelor.nfclib.classic;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

public class MFClassicReader implements IReader {

	/**
	 * Static, so every MFClassicReader uses the tag given to the most recent constructor call.
	 */
	public static MifareClassic mifare;

	public MFClassicReader(MifareClassic mifare) {
		MFClassicReader.mifare = mifare;
	}

	@Override
	public void close() {
		try {
			mifare.close();
		} catch (IOException e) {
			// Only the message is kept here, while connect and transceive also pass the cause.
			throw new NxpNfcLibException(e.getMessage());
		}
	}

	@Override
	public void connect() {
		try {
			mifare.connect();
		} catch (IOException e) {
			throw new NxpNfcLibException(e, e.getMessage());
		}
	}

	@Override
	public long getTimeout() {
		return mifare.getTimeout();
	}

	@Override
	public void setTimeout(long timeout) {
		// Narrowed to int, so values above Integer.MAX_VALUE wrap.
		mifare.setTimeout((int) timeout);
	}

	@Override
	public boolean isConnected() {
		return mifare.isConnected();
	}

	@Override
	public byte[] transceive(byte[] data) {
		try {

			return mifare.transceive(data);
		} catch (IOException e) {
			throw new NxpNfcLibException(e, e.getMessage());
		}
	}

	@Override
	public ProtocolDetails getProtocolDetails() {
		ProtocolDetails protocolDetails = new ProtocolDetails();
		protocolDetails.maxTransceiveLength = mifare.getMaxTransceiveLength();
		// Left null; only the maximum transceive length and the tag ID come from the tag.
		protocolDetails.historicalBytes = null;
		protocolDetails.uid = mifare.getTag().getId();
		return protocolDetails;
	}
}
