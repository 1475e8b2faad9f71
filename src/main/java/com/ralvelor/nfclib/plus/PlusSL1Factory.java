/*
 * Builds card objects for the MIFARE Plus SL1, EV1 SL1 and EV2 SL1 variants behind two license
 * checks. getInstance lazily creates one shared factory, but only while LicenseManager reports a
 * valid license. Each getter then checks isPlusAllowed before building its object, and otherwise
 * throws with a message built by decryptString. Overloads that take a MifareClassic handle first
 * turn it into a classic card through ClassicFactory's shared instance.
 */
package com.ralvelor.nfclib.plus;

import android.nfc.tech.MifareClassic;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.ClassicFactory;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.license.LicenseManager;

public class PlusSL1Factory {
	public static PlusSL1Factory instance;


	/**
	 * Synchronized so concurrent first calls create only one instance; the license is re-checked
	 * on every call, so a cached instance is still refused once the license turns invalid.
	 */
	public synchronized static PlusSL1Factory getInstance() {
		if(LicenseManager.isLicenseValid()) {
			if (instance == null) {
				instance = new PlusSL1Factory();
			}
		}else {
			throw new NxpNfcLibException(decryptString("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
		}
		return instance;
	}


	public IPlusSL1 getPlusSL1 (CustomModules customModules, MifareClassic cardHandle) {

		if(LicenseManager.isPlusAllowed())
		{
			// The classic card built from the handle is handed to the implementation, unlike the
			// overload below that takes no handle.
			return new PlusSL1Impl(customModules, ClassicFactory.getInstance().getClassic(cardHandle));
		} 
		else 
		{
			throw new RuntimeException(decryptString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern());
		}
	}

	public IPlusSL1 getPlusSL1(CustomModules customModules){
		if(LicenseManager.isPlusAllowed())
		{
			return new PlusSL1Impl(customModules);
		} 
		else 
		{
			throw new RuntimeException(decryptString("", TextUtils.getOffsetAfter("", 0)).intern());
		}
	}


	public IPlusEV1SL1 getPlusEV1SL1(CustomModules customModules, MifareClassic cardHandle) {

		if(LicenseManager.isPlusAllowed())
		{
			return new PlusEV1SL1Proxy(customModules, ClassicFactory.getInstance().getClassic(cardHandle));
		} 
		else 
		{
			throw new RuntimeException(decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern());
		}


	}


	public IPlusEV1SL1 getPlusEV1SL1(CustomModules customModules){
		if(LicenseManager.isPlusAllowed())
		{
			return new PlusEV1SL1Proxy(customModules);
		} 
		else 
		{
			throw new RuntimeException(decryptString("", android.os.Process.myPid() >> 22).intern());
		}
	}

	public IPlusEV2SL1 getPlusEV2SL1(CustomModules customModules){

		if(LicenseManager.isPlusAllowed())
		{
			return new PlusEV2SL1Card(customModules);
		} 
		else 
		{
			throw new RuntimeException(decryptString("", TextUtils.indexOf("", '0', 0) + 1).intern());
		}
	}

	public IPlusEV2SL1 getPlusEV2SL1(CustomModules customModules, MifareClassic cardHandle){
		if(LicenseManager.isPlusAllowed())
		{
			return new PlusEV2SL1Card(customModules, ClassicFactory.getInstance().getClassic(cardHandle));
		} 
		else 
		{
			throw new RuntimeException(decryptString("", TextUtils.getOffsetBefore("", 0)).intern());
		}
	}

	/**
	 * Unmasks an obfuscated string; the first four characters of the transformed
	 * array are a header that is skipped in the result.
	 */
	public static String decryptString(String str, int seed) {
		// A null string stays null and is passed to transform as is.
		char[] input = (char[]) (str != null ? str.toCharArray() : str);
		// The loop counts with ArrayPartitioner's shared static index and temp fields, so the lock
		// keeps concurrent calls from overwriting each other's counters.
		synchronized (ArrayPartitioner.lock) {
			char[] result = ArrayPartitioner.transform(key, input, seed);
			ArrayPartitioner.index = 4;
			while (ArrayPartitioner.index < result.length) {
				ArrayPartitioner.temp = ArrayPartitioner.index - 4;
				// Each character from position 4 on is XORed with header character index % 4 and
				// key times its offset past the header, then cut to 16 bits; position 6, for
				// example, uses header character 2 and key * 2.
				result[ArrayPartitioner.index] = (char) ((int) (((long) result[ArrayPartitioner.index]) ^ (((long) result[ArrayPartitioner.index % 4]) ^ (key * ((long) ArrayPartitioner.temp)))));
				ArrayPartitioner.index++;
			}
			// If transform returns fewer than four characters, the count is negative and the
			// String constructor throws.
			return new String(result, 4, result.length - 4);
		}
	}

	/**
	 * Read on every call, both by transform and by the per-character mask.
	 */
	public static long key = 5841091330859582638L;

}
