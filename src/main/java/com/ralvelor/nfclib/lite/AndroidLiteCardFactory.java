/*
 * Wraps the NFC tag recorded by getInstance in a lite card. Classic and EV1 types go through
 * ClassicFactory, and other types go to the parent factory. The factory instance and the tag are
 * static, so each getInstance call replaces the tag that every later getLiteCard uses.
 */
package com.ralvelor.nfclib.lite;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.ClassicFactory;
import com.ralvelor.nfclib.interfaces.ICardLite;

public class AndroidLiteCardFactory extends LiteCardFactory {
	public static AndroidLiteCardFactory instance;
	public static Tag tag;

	public static AndroidLiteCardFactory getInstance(Tag tag) {
		if (instance == null) {
			instance = new AndroidLiteCardFactory();
		}
		AndroidLiteCardFactory.tag = tag;
		return instance;
	}
	
	@Override
	public ICardLite getLiteCard(CustomModules customApdu, CardType type) {
		ClassicFactory classicFactory = ClassicFactory.getInstance();
		switch (type) {
		case MIFAREClassic:
			return new MifareClassicLiteCard(classicFactory.getClassic(MifareClassic.get(tag)));
		case MIFAREClassicEV1:
			return new MifareClassicLiteCard(classicFactory.getClassicEV1(MifareClassic.get(tag)));
		default:
			return super.getLiteCard(customApdu, type);
		}
	}

}
