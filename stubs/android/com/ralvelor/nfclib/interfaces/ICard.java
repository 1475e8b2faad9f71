/*
 * Stand-in for a device library: ICard of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. The library's files that compile only extend it, so it has no members.
 */
package com.ralvelor.nfclib.interfaces;

/** A card of the library. */
public interface ICard {
}
