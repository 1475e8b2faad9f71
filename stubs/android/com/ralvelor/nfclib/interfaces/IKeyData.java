/*
 * Stand-in for a device library: IKeyData of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. The app's code outside com.ralvelor.nfclib only
 * passes it along, so it has no members.
 */
package com.ralvelor.nfclib.interfaces;

public interface IKeyData {
}
