/*
 * Stand-in for a device library: DESFireFile of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the nested enum and constants the app's code
 * outside com.ralvelor.nfclib uses.
 */
package com.ralvelor.nfclib.desfire;

public class DESFireFile {

    public enum FileType {
        DataStandard,
        DataBackup
    }
}
