/*
 * Stand-in for a device library: AbstractCrypto of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members CmacCrypto uses: the AES cipher in the mode asked for, the utility and zero padding.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Cipher;

/** AES cryptogram base: subclasses compute their MACs with {@link #cipher}. */
public abstract class AbstractCrypto implements ICryptoGram {
    protected final Cipher cipher;
    protected final IUtility utility;

    public AbstractCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility) {
        this(cryptAlgMode, utility, null);
    }

    public AbstractCrypto(ICrypto.CryptAlgoMode cryptAlgMode, IUtility utility, Provider cryptoProvider) {
        this.utility = utility;
        String transformation = "AES/" + cryptAlgMode.name() + "/NoPadding";
        try {
            cipher = cryptoProvider == null ? Cipher.getInstance(transformation)
                    : Cipher.getInstance(transformation, cryptoProvider);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage());
        }
    }

    /** Data followed by count padding bytes; METHOD1 pads with zeros. */
    protected byte[] addPadding(byte[] data, ICryptoGram.PaddingMethod method, int count) {
        return Arrays.copyOf(data, data.length + count);
    }
}
