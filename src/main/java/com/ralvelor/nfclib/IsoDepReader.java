/*
 * Adapts Android's IsoDep tag technology to the library's IReader interface. IOExceptions from
 * connect, close and transceive are rethrown as NxpNfcLibException, and protocol details are built
 * on the first request and then cached. The IsoDep handle, ATQA and SAK are static fields, so
 * constructing a second reader replaces them for every existing instance.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.IsoDep;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.io.IOException;

/**
 * Implements the <tt>Reader</tt> for <tt>IsoDep</tt> → <a
 * href=http://developer.android.com/reference/android/nfc/tech/IsoDep.
 * html>android.nfc.tech.IsoDep</a>
 * 
 * Also, {@link Tag} → <a
 * href=https://developer.android.com/reference/android/nfc/Tag.html>
 * android.nfc.Tag</a>
 * 
 */
public class IsoDepReader implements IReader {

	public static IsoDep isoDep;
	public ProtocolDetails protocolDetails = null;
	public static byte[] atqa;
	/**
	 * Stays -1 until a constructor call supplies a value.
	 */
	public static short sak = -1;

	public IsoDepReader(IsoDep isoDep, byte[] atqa, short sak) {
		IsoDepReader.isoDep = isoDep;
		IsoDepReader.atqa = atqa;
		IsoDepReader.sak = sak;

	}

	@Override
	public void connect() {
		try {
			isoDep.connect();
		} catch (IOException e) {
			// Only connect keeps the IOException as the cause; close and transceive pass on just
			// its message.
			throw new NxpNfcLibException(e, e.getMessage());
		}
	}

	@Override
	public void close() {
		try {
			isoDep.close();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
	}

	@Override
	public boolean isConnected() {
		return isoDep.isConnected();
	}

	@Override
	public long getTimeout() {
		return isoDep.getTimeout();
	}

	@Override
	public void setTimeout(long timeout) {
		// The long timeout is narrowed with a plain int cast, so values above Integer.MAX_VALUE
		// wrap around.
		isoDep.setTimeout((int) timeout);
	}

	@Override
	public byte[] transceive(byte[] command) {
		try {
			byte[] response = isoDep.transceive(command);
			return response;
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());

		}
	}

	@Override
	public ProtocolDetails getProtocolDetails() {
		// Built once per instance. Later calls return the same object even if a newer reader has
		// since replaced the static ATQA or SAK.
		if (protocolDetails == null) {
			protocolDetails = new ProtocolDetails();
			protocolDetails.atqa = IsoDepReader.atqa;
			protocolDetails.historicalBytes = isoDep.getHistoricalBytes();
			protocolDetails.uid = isoDep.getTag().getId();
			protocolDetails.maxTransceiveLength = isoDep
					.getMaxTransceiveLength();
			protocolDetails.sak = IsoDepReader.sak;
			return protocolDetails;
		} else
			return protocolDetails;
	}
}
