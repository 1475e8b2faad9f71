/*
 * Checks an NFC-A tag for one clone signature and returns the verdict as a boolean, opening and
 * closing the connection itself on every path. The log tags come from decryptString. decryptString
 * XORs each input char with its index times a key and with the static cipherKey. It holds
 * VersionState.lock while it works, because the index and key live in shared VersionState fields.
 */
package com.ralvelor.nfclib.clonedetection;

import android.nfc.tech.NfcA;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;

import com.app.cipher.VersionState;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import com.ralvelor.nfclib.utils.Utilities;

import java.io.IOException;
import java.util.Arrays;

public class UltralightCloneDetection
{

	public static int counter;
	public static int state = 1;

	// Reads page 0x13 of tags whose UID starts with 0x34 and compares the first four bytes.
	public static boolean detectMikron(NfcA tech) throws CloneDetectedException
	{
		try
		{
			// A failed connect is only logged, and the method carries on to the UID check
			// regardless.
			tech.connect();
		}
		catch (IOException e)
		{
			Log.d(decryptString("", 45259).intern(), e.getMessage());
		}

		byte[] uidComparer = new byte[]{(byte) 0x34};

		byte[] uid = tech.getTag().getId();

		byte[] isZero = new byte[4];

		if (uid[0] == uidComparer[0])
		{
			try
			{
				// 0x30 is the Type 2 tag READ command, applied to page 0x13.
				byte[] response = tech.transceive(Utilities.append((byte) 0x30, (byte) 0x13));

				// copyOfRange pads with zeros when the response is shorter than four bytes, so a
				// two-byte response of 00 00 also equals isZero and yields true.
				byte[] responseCopy = Arrays.copyOfRange(response, 0, 4);
				if (Arrays.equals(responseCopy, isZero))
				{
					tech.close();
					return true;
				}

				tech.close();
				return false;
			}
			catch (IOException e)
			{
				Log.d(decryptString("", 45258 - TextUtils.indexOf("", '0', 0)).intern(), e.getMessage(), e);
				try
				{
					tech.close();
				}
				catch (IOException e1)
				{
					Log.d(decryptString("", 45259).intern(), e.getMessage(), e);
				}
				// Any read error counts as no clone found.
				return false;
			}
		}
		else
			{
				try
				{
					tech.close();
				}
				catch (IOException e)
				{
					Log.d(decryptString("", 45259).intern(), e.getMessage(), e);
				}
				return false;
			}
	}

	public static String decryptString(String tmpString, int intKey)
	{
		synchronized (VersionState.lock)
		{
			char[] orgStringCharArray = tmpString != null? tmpString.toCharArray() : null;
			VersionState.key = intKey;

			// A null tmpString leaves orgStringCharArray null, so this line throws
			// NullPointerException.
			char[] stringCharArray = new char[orgStringCharArray.length];

			VersionState.index = 0;
			while (VersionState.index < stringCharArray.length)
			{

				char orgChar = orgStringCharArray[VersionState.index];

				// key times index is int arithmetic; XOR with the long cipherKey widens the result
				// to long, and the cast keeps its low 16 bits.
				char decryptedChar = (char) ((orgChar) ^ (VersionState.key * VersionState.index) ^ (cipherKey));

				stringCharArray[VersionState.index] = decryptedChar;

				VersionState.index++;
			}

			return new String(stringCharArray);
		}
	}





	public static long cipherKey;

	static
	{
		init();
		ViewConfiguration.getGlobalActionKeyTimeout();
	}

	public static void init()
	{
		// XORed into every char by decryptString; set once by the static initializer before any
		// static method of the class runs.
		cipherKey = 7937490655185026546L;
	}
}
