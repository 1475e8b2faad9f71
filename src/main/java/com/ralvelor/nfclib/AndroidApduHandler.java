/*
 * Sends command bytes to the card through the wrapped IReader. It connects only on the first
 * exchange that finds the reader disconnected, and sets a 2000 ms timeout right after connecting.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.IReader;

public class AndroidApduHandler implements IApduHandler {

    public IReader reader;

    public AndroidApduHandler(IReader reader) {
        this.reader = reader;
    }

    @Override
    public byte[] apduExchange(byte[] cmd) {

        if (!reader.isConnected()) {
            reader.connect();
            try {
                // Any failure here is swallowed, so a reader whose setTimeout throws, as
                // NfcVReader's does, still gets its exchange.
                reader.setTimeout(2000L);
            } catch (Throwable e) {
                // just ignore
            }
        }

        return reader.transceive(cmd);
    }

    @Override
    public IReader getReader() {
        return reader;
    }
}
