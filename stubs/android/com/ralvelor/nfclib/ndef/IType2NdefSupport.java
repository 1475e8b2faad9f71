/*
 * Stand-in for a device library: IType2NdefSupport of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. INTag only extends it, so it has no members.
 */
package com.ralvelor.nfclib.ndef;

/** NDEF support of an NFC Forum Type 2 tag. */
public interface IType2NdefSupport {
}
