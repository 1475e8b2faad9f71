/*
 * Stand-in for a device library: CardReadingLib of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the members the app's code calls.
 *
 * The library is built with a licence key of the NFC library. This stand-in makes no key and
 * accepts none: its licence verification always refuses, so the library stays uninitialised.
 * parseIntent therefore always answers ErrorCode.LIBRARY_NOT_INITIALIZED and readData throws,
 * and no card is ever read. The other settings hold their values plainly.
 */
package com.telvovex.cardreading;

import android.content.Context;
import android.content.Intent;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.ErrorCode;

public class CardReadingLib {

    private static final String NOT_INITIALIZED =
            "Library not initialized: licence verification refused";

    private final Context context;
    private final boolean licensed;

    private int desFireAid;
    private int desFireKeyNo;
    private byte[] desFireLightDfName;
    private int desFireLightKeyNo;
    private String classicKeyA;
    private String classicSecKey;
    private String classicAid;

    private IDESFireEV1.AuthType authType;
    private IDESFireEV1.CommunicationType communicationType;
    private int fileNr;
    private KeyType keyType;
    private IKeyData keyData;
    private CardReadingMode cardReadingMode;

    public CardReadingLib(Context context, String licenceKey) {
        this.context = context;
        this.licensed = verifyLicence(licenceKey);
    }

    /** Always refuses: the stand-in accepts no licence key. */
    private static boolean verifyLicence(String licenceKey) {
        return false;
    }

    /** Answers LIBRARY_NOT_INITIALIZED for every intent while the licence is refused. */
    public ErrorCode parseIntent(Intent intent) {
        if (!licensed) {
            return ErrorCode.LIBRARY_NOT_INITIALIZED;
        }
        return ErrorCode.UNKNOWN_CARD;
    }

    /** Throws while the licence is refused; the stand-in reads no card. */
    public CardData readData() {
        throw new IllegalStateException(NOT_INITIALIZED);
    }

    public void initializeDesFireCard(int aid, int keyNo) {
        this.desFireAid = aid;
        this.desFireKeyNo = keyNo;
    }

    public void initializeDesFireLightCard(byte[] dfName, int keyNo) {
        this.desFireLightDfName = dfName;
        this.desFireLightKeyNo = keyNo;
    }

    public void initializeMifareClassicCard(String keyA, String secKey, String aid) {
        this.classicKeyA = keyA;
        this.classicSecKey = secKey;
        this.classicAid = aid;
    }

    public IDESFireEV1.AuthType getAuthType() {
        return authType;
    }

    public void setAuthType(IDESFireEV1.AuthType authType) {
        this.authType = authType;
    }

    public IDESFireEV1.CommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(IDESFireEV1.CommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public int getFileNr() {
        return fileNr;
    }

    public void setFileNr(int fileNr) {
        this.fileNr = fileNr;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public IKeyData getKeyData() {
        return keyData;
    }

    public void setKeyData(IKeyData keyData) {
        this.keyData = keyData;
    }

    public CardReadingMode getCardReadingMode() {
        return cardReadingMode;
    }

    public void setCardReadingMode(CardReadingMode cardReadingMode) {
        this.cardReadingMode = cardReadingMode;
    }

    public String getLibLogsInfo() {
        return licensed ? "Library initialized" : NOT_INITIALIZED;
    }
}
