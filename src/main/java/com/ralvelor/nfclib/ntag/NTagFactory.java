package com.ralvelor.nfclib.ntag;

import com.app.cipher.SequenceState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.license.LicenseManager;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class NTagFactory {

	public static NTagFactory instance = null;

    public static NTagFactory getInstance() {
        if (!LicenseManager.isLicenseValid())
            throw new NxpNfcLibException(decryptString(null, new int[] {}, true).intern());
        if (instance == null) {
            instance = new NTagFactory();
        }
        return instance;
    }

    public CardType _CT = null;

    /**
     * <p> Gets the card type.</p>
     * @param customModules
     * @return the detected card type
     * @see CardType
     */
    public CardType getNTagType(CustomModules customModules) {
        byte[] uidArray;
        _CT = CardType.UnknownCard; // initializing the type with unknown card

        try {
            uidArray = AbstractNTag.readId(customModules);
            customModules.getLogger().log(ILogger.LogLevel.DEBUG,
                    decryptString("", new int[] {}, false).intern(), CustomModules
                            .getUtility()
                            .dumpBytes(uidArray));
        } catch (RuntimeException rEx) {
            customModules.getLogger().log(ILogger.LogLevel.ERROR, decryptString("", new int[] {}, false).intern(),
                    rEx.getMessage());
            _CT = CardType.UnknownCard;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTag210.getNTag210Id())) {
            _CT = CardType.NTag210;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTag212Tag.getNTag212Id())) {
            _CT = CardType.NTag212;
            return _CT;
        }
        if (Arrays.equals(uidArray, NTag213215216.getNTag213Id())) {
            _CT = CardType.NTag213;
            return _CT;
        }
        if (Arrays.equals(uidArray, NTag213215216.getNTag215Id())) {
            _CT = CardType.NTag215;
            return _CT;
        }
        if (Arrays.equals(uidArray, NTag213215216.getNTag216Id())) {
            _CT = CardType.NTag216;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTag213215216.getNTag213FId())) {
            _CT = CardType.NTag213F;
            return _CT;
        }
        if (Arrays.equals(uidArray, NTag213215216.getNTag216FId())) {
            _CT = CardType.NTag216F;
            return _CT;
        }
        if (Arrays.equals(uidArray, NTag213215216.getNTag216FAltId())) {
            _CT = CardType.NTag216F;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTagI2C.getI2C1KId())) {
            _CT = CardType.NTagI2C1K;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTagI2C.getI2C1KAltId())) {
            _CT = CardType.NTagI2C1K;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTagI2C.getI2C2KId())) {
            _CT = CardType.NTagI2C2K;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAGI2Cplus.getPlus1KId())) {
            _CT = CardType.NTagI2CPlus1K;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAGI2Cplus.getPlus2KId())) {
            _CT = CardType.NTagI2CPlus2K;
            return _CT;
        }

        // NTAG210u ids are compared without their last byte
        byte [] soft_uid_src = Arrays.copyOfRange(uidArray, 0, uidArray.length -1);
        byte[] soft_uid_trg = Arrays.copyOfRange(NTag210u.getFirstId(), 0, NTag210u.getFirstId().length -1);
        if(Arrays.equals(soft_uid_src, soft_uid_trg)) {
            _CT = CardType.NTag210u;
            return _CT;
        }

        byte[] soft_uid2 = Arrays.copyOfRange(NTag210u.getSecondId(), 0, NTag210u.getSecondId().length -1);
        if(Arrays.equals(soft_uid_src, soft_uid2)) {
            _CT = CardType.NTag210u;
            return _CT;
        }

        byte[] soft_uid3 = Arrays.copyOfRange(NTag210u.getThirdId(), 0, NTag210u.getThirdId().length -1);
        if(Arrays.equals(soft_uid_src, soft_uid3)) {
            _CT = CardType.NTag210u;
            return _CT;
        }

        byte[] soft_uid_src_trg = Arrays.copyOfRange(NTag210u.getFourthId(), 0, NTag210u.getFourthId().length -1);
        if(Arrays.equals(soft_uid_src, soft_uid_src_trg)) {
            _CT = CardType.NTag210u;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTag213TagTamperTag.getTagTamperId())) {
            _CT = CardType.NTag213TagTamper;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAG223DNA.getNTag223DnaId())) {
            _CT = CardType.NTAG223DNA;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAG224DNA.getNTag224DnaId())) {
            _CT = CardType.NTAG224DNA;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAG223DNAStatusDetect.getNTag223StatusDetectId())) {
            _CT = CardType.NTAG223DNAStatusDetect;
            return _CT;
        }

        if (Arrays.equals(uidArray, NTAG224DNAStatusDetect.getNTag224StatusDetectId())) {
            _CT = CardType.NTAG224DNAStatusDetect;
            return _CT;
        }
        return _CT;
    }

    /**
     * <p>Get the NTAG203x instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag203x getNTAG203x(CustomModules customModules) {
        INTag203x ntag203x = new NTag203x(customModules);
        return ntag203x;
    }

    /**
     * <p>Get the NTAG210 instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag210 getNTAG210(CustomModules customModules) {
        INTag210 ntag210c = new NTag210(customModules);
        return ntag210c;
    }

    /**
     * <p>Get the NTAG212 instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag212 getNTAG212(CustomModules customModules) {
        INTag212 ntag212Tag = new NTag212Tag(customModules);
        return ntag212Tag;
    }

    /**
     * <p>Get the NTAG213 instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag213215216 getNTAG213(CustomModules customModules) {
        INTag213215216 ntag213Tag = new NTag213215216(customModules, CardType.NTag213);
        return ntag213Tag;
    }

    public INTag213215216 getNTAG215(CustomModules customModules) {
        INTag213215216 ntag215Tag = new NTag213215216(customModules, CardType.NTag215);
        return ntag215Tag;
    }

    public INTag213215216 getNTAG216(CustomModules customModules) {
        INTag213215216 ntag216Tag = new NTag213215216(customModules, CardType.NTag216);
        return ntag216Tag;
    }

    /**
     * <p>Get the NTAG213F instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag213F216F getNTAG213F(CustomModules customModules) {
        INTag213F216F ntag213fTag = new NTag213F216F(customModules, CardType.NTag213F);
        return ntag213fTag;
    }

    public INTag213F216F getNTAG216F(CustomModules customModules) {
        INTag213F216F ntag216fTag = new NTag213F216F(customModules, CardType.NTag216F);
        return ntag216fTag;
    }

    /**
     * <p>Get the NTAG I2C 1K instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTagI2C getNTAGI2C1K(CustomModules customModules) {
        INTagI2C ntagI2C1KTag = new NTagI2C(customModules, CardType.NTagI2C1K);
        return ntagI2C1KTag;
    }

    public INTagI2C getNTAGI2C2K(CustomModules customModules) {
        INTagI2C ntagI2C2KTag = new NTagI2C(customModules, CardType.NTagI2C2K);
        return ntagI2C2KTag;
    }

    public INTAGI2Cplus getNTAGI2CPlus1K(CustomModules customModules) {
        INTAGI2Cplus nTagI2CPlusTag = new NTAGI2Cplus(customModules, CardType.NTagI2CPlus1K);
        return nTagI2CPlusTag;
    }

    public INTAGI2Cplus getNTAGI2CPlus2K(CustomModules customModules) {
        INTAGI2Cplus nTagI2CPlusTag = new NTAGI2Cplus(customModules, CardType.NTagI2CPlus2K);
        return nTagI2CPlusTag;
    }

    /**
     * <p>Get the NTAG210u instance</p>
     *
     * @param customModules
     * @return current tag instance
     */
    public INTag210u getNTAG210u(CustomModules customModules) {
        INTag210u ntag210UTag = new NTag210u(customModules);
        return ntag210UTag;
    }

    public INTag213TagTamper getNTAG213TagTamper(CustomModules customModules) {
        INTag213TagTamper ntag213TagTamper = new NTag213TagTamperTag(customModules);
        return ntag213TagTamper;
    }

    public INTAG223DNA getNTAG223DNA(CustomModules customModules) {
        INTAG223DNA ntag223TagDna = new NTAG223DNA(customModules);
        return ntag223TagDna;
    }

    public INTAG224DNA getNTAG224DNA(CustomModules customModules) {
        INTAG224DNA ntag224TagDna = new NTAG224DNA(customModules);
        return ntag224TagDna;
    }

    public INTAG223DNAStatusDetect getNTAG223DNAStatusDetect(CustomModules customModules) {
        INTAG223DNAStatusDetect ntag223DNAStatusDetect = new NTAG223DNAStatusDetect(customModules);
        return ntag223DNAStatusDetect;
    }

    public INTAG224DNAStatusDetect getNTAG224DNAStatusDetect(CustomModules customModules) {
        INTAG224DNAStatusDetect ntag224DNAStatusDetect = new NTAG224DNAStatusDetect(customModules);
        return ntag224DNAStatusDetect;
    }

    /**
     * <p>Check if the tag is a NTAG203X Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG203X type else false
     */
    public boolean isTagNTAG203x(CustomModules customModules) {
        byte[] response = null;
        boolean identified = false;
        _CT = getNTagType(customModules);

        if (_CT == CardType.UnknownCard) {
            try {
                customModules.getTransceive().getReader().close();
                try {
                    customModules.getTransceive().apduExchange(CustomModules.getUtility().append((byte) 0x1A, (byte) 0x00));
                    return identified;
                } catch (NxpNfcLibException e) {
                    customModules.getTransceive().getReader().close();
                    try {
                        response = customModules.getTransceive().apduExchange(CustomModules.getUtility().append((byte) 0x30, (byte) 0x20));
                    } catch (NxpNfcLibException exp) {
                        customModules.getLogger().log(ILogger.LogLevel.DEBUG, decryptString("", new int[] {}, false).intern(), e.getMessage());

                    }
                    if (response == null) {
                        customModules.getTransceive().getReader().close();

                    } else {
                        if (response.length >= 2) {
                            customModules.getTransceive().getReader().close();
                            identified = true;

                        } else {
                            customModules.getTransceive().getReader().close();
                        }
                    }
                }
            } catch (RuntimeException e) {
                customModules.getTransceive().getReader().close();
                customModules.getLogger().log(ILogger.LogLevel.DEBUG, decryptString("", new int[] {}, false).intern(), e.getMessage());
            }
            return identified;
        }
        return identified;
    }

    /**
     * <p>Check if the tag is a NTAG210 full Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG210 type else false
     */
    public boolean isTagNTAG210(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag210) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>Check if the tag is a NTAG210 micro tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG210 micro type else false
     */
    public boolean isTagNTAG210u(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag210u) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>Check if the tag is a NTAG212 Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG212 type else false
     */
    public boolean isTagNTAG212(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag212) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG213 Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG213 type else false
     */
    public boolean isTagNTAG213(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag213) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG215 Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG215 type else false
     */
    public boolean isTagNTAG215(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag215) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG216 Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG216 type else false
     */
    public boolean isTagNTAG216(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag216) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG213F Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG213F type else false
     */
    public boolean isTagNTAG213F(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag213F) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG216F Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG216F type else false
     */
    public boolean isTagNTAG216F(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag216F) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG I2C 1K Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG I2C 1K type else false
     */
    public boolean isTagNTAGI2C1K(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTagI2C1K) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG I2C 2K Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG I2C 2K type else false
     */
    public boolean isTagNTAGI2C2K(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTagI2C2K) {
            return true;
        }
        return false;
    }

    public boolean isTagNTAGI2CPlus1K(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTagI2CPlus1K) {
            return true;
        }
        return false;
    }

    public boolean isTagNTAGI2CPlus2K(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTagI2CPlus2K) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG 213Tag-Tamper Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG 213Tag-Tamper type else false
     */
    public boolean isTagNTAG213TagTamper(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTag213TagTamper) {
            return true;
        }
        return false;
    }

    public boolean isTagNTAG413DNA(CustomModules customModules){
        boolean result = false;
        result = DESFireFactory.getInstance().isCardNTag413DNA(customModules);
        return result;
    }

    /**
     * <p>Check if the tag is a NTAG 223DNA Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG 223DNA type else false
     */
    public boolean isTagNTAG223DNA(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTAG223DNA) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG 224 DNA Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG 224 DNA type else false
     */
    public boolean isTagNTAG224DNA(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT != CardType.NTAG224DNA) {
            return false;
        }
        return true;
    }


    /**
     * <p>Check if the tag is a NTAG 223 DNA StatusDetect Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG 223 DNA StatusDetect type else false
     */
    public boolean isTagNTAG223DNAStatusDetect(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTAG223DNAStatusDetect) {
            return true;
        }
        return false;
    }

    /**
     * <p>Check if the tag is a NTAG 224 DNA StatusDetect Tag.</p>
     *
     * @param customModules
     * @return True if the tag is NTAG 224 DNA StatusDetect type else false
     */
    public boolean isTagNTAG224DNAStatusDetect(CustomModules customModules) {
        _CT = getNTagType(customModules);
        if (_CT == CardType.NTAG224DNAStatusDetect) {
            return true;
        }
        return false;
    }

    public static char[] encodedChars;

    static {
        initEncodedChars();
    }

    /**
     * Decodes a string from a slice of the encoded character table.
     */
    public static String decryptString(String input, final int[] params, boolean flag) {
        byte[] vars;
        try {
            vars = input != null ? (input.getBytes("")) : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
        synchronized (SequenceState.lock) {
            final int startIndex = params[0];
            final int length = params[1];
            final int step = params[2];
            final int offset = params[3];


            final char[] encoded =  encodedChars;
            final char[] chars = new char[length];
            System.arraycopy(encoded, startIndex, chars, 0, length);
            char[] temp;
            if (vars != null) {
                temp = new char[length];
                char i = 0;
                SequenceState.index = 0;
                for (; SequenceState.index < length; SequenceState.index++) {

                    if (vars[SequenceState.index] == 1) {
                        temp[SequenceState.index] = (char)((chars[SequenceState.index]<<1)+1-i);
                    } else {
                        temp[SequenceState.index] = (char)((chars[SequenceState.index]<<1)-i);
                    }
                    i = temp[SequenceState.index];
                }
            } else {
                temp = chars;
            }
            if (offset > 0) {
                char[] t = new char[length];
                System.arraycopy(temp, 0, t, 0, length);
                System.arraycopy(t, 0, temp, length - offset, offset);
                System.arraycopy(t, offset, temp, 0, length - offset);
            }
            if (flag) {
                char[] t = new char[length];
                SequenceState.index = 0;
                for (; SequenceState.index < length; SequenceState.index++) {
                    t[SequenceState.index] = temp[length - SequenceState.index - 1];
                }
                temp = t;
            }

            if (step > 0) {
                SequenceState.index = 0;

                for (; SequenceState.index < length; SequenceState.index++) {
                    temp[SequenceState.index] -= params[2];

                }
            }
            return new String(temp);
        }
    }

    public static void initEncodedChars() {    encodedChars = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
