/*
 * Mutable holder for a java.security.Key behind IKeyData; key stays null until setKey is called.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.Key;

public class KeyData implements IKeyData{
	public Key key;
	
	public KeyData() {

	}
	
	public Key getKey() {
		return this.key;
	}

	public void setKey(Key key)
	{
		this.key=key;
	}
}
