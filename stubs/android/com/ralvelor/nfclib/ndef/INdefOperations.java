/*
 * Stand-in for a device library: INdefOperations of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. INTag only extends it, so it has no members.
 */
package com.ralvelor.nfclib.ndef;

/** NDEF reading and writing on a card. */
public interface INdefOperations {
}
