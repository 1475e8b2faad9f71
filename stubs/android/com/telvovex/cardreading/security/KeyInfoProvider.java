/*
 * Stand-in for a device library: KeyInfoProvider of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the members the app's code calls.
 * It holds the card read keys the app sets, per auth type and key type, in memory.
 */
package com.telvovex.cardreading.security;

import android.content.Context;

import com.ralvelor.nfclib.interfaces.IKeyData;
import com.telvovex.cardreading.enums.EnumKeyType;

import java.util.HashMap;
import java.util.Map;

public final class KeyInfoProvider {

    private static KeyInfoProvider instance;

    private final Map<String, byte[]> keys = new HashMap<>();

    private KeyInfoProvider() {
    }

    public static synchronized KeyInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new KeyInfoProvider();
        }
        return instance;
    }

    public synchronized void setKey(String authType, EnumKeyType keyType, byte[] key) {
        keys.put(authType + "/" + keyType, key);
    }

    /** Throws when no key (or a null key) was set for this pair. */
    public synchronized IKeyData getKey(String authType, EnumKeyType keyType) {
        byte[] key = keys.get(authType + "/" + keyType);
        if (key == null) {
            throw new IllegalStateException("No key set for " + authType + " " + keyType);
        }
        return new StoredKey(key);
    }

    private static final class StoredKey implements IKeyData {
        private final byte[] key;

        StoredKey(byte[] key) {
            this.key = key;
        }
    }
}
