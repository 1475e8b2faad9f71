/*
 * Stand-in for a device library: IICodeLCommon of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. IICodeSLIXL only extends it, so it has no members.
 */
package com.ralvelor.nfclib.icode;

/** Commands common to the ICODE -L cards. */
public interface IICodeLCommon {
}
