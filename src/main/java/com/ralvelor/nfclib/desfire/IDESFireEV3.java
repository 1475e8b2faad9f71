/*
 * Declares the operations a DESFire EV3 handler adds on top of IDESFireEV2. These cover reading
 * and changing EV3 file settings, reading file counters, creating files and applications, and
 * creating MI smart applications and computing their MAC. The rest delete applications with a key,
 * check a secure dynamic messaging MAC, format, run a proximity check and derive a key from a
 * master key and an identifier. Several operations come as overloads, where the longer form adds
 * optional identifiers or data.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;

/**
 * Interface which contains the custom/proprietary APIs specific to the DESFire EV3 product.
 */
public interface IDESFireEV3 extends IDESFireEV2 {
    void changeDESFireEV3FileSettings(int fileNumber, DESFireEV3File.EV3FileSettings fileSettings);

    DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNumber);

    byte[] getFileCounters(int fileNumber);

    void createFile(int fileNumber, DESFireEV3File.EV3FileSettings fileSettings);

    /**
     * Overload of createFile that also takes an optional ISO file identifier alongside the file
     * number and settings.
     */
    void createFile(int fileNumber, byte[] optionalIsoFileIdentifier, DESFireEV3File.EV3FileSettings fileSettings);

    void createApplication(byte[] applicationId, EV3ApplicationKeySettings applicationKeySettings);

    /**
     * The longer form adds an optional ISO file identifier and an optional DF name to application
     * creation.
     */
    void createApplication(byte[] applicationId, EV3ApplicationKeySettings applicationKeySettings, byte[] optionalIsoFileIdentifier, byte[] optionalDFName);

    void createMISmartApplication(byte[] applicationId, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings miSmartApplicationSettings, byte[] optionalIsoFileIdentifier, byte[] optionalDFName);

    /**
     * Extends the five-argument form with additional personalisation data and optional MAC data.
     */
    void createMISmartApplication(byte[] applicationId, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings miSmartApplicationSettings, byte[] optionalIsoFileIdentifier, byte[] optionalDFName, byte[] additionalAppPersoData, byte[] optionalMacData);

    void deleteApplication(byte[] applicationId, IKeyData key, KeyType type);

    /**
     * Same operation as the byte-array overload above, but the application identifier is passed as
     * an int.
     */
    void deleteApplication(int applicationId, IKeyData key, KeyType keyType);

    boolean verifySecureDynamicMessagingMacWithAESMode(byte[] tData, byte[] macKey, byte[] tMACExpected, byte[] rndA, byte[] rndB);

    void formatT4T();

    void proximityCheckEV3(IKeyData proximityKey, int rndBLength);

    byte[] generateMISmartAppMAC(byte[] tagUID, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings miSmartApplicationSettings, byte[] optionalISOFileIdentifier, IKeyData appMasterKey,
                                 KeyType keyType);

    /**
     * The longer form also takes the application identifier and an optional DF name.
     */
    byte[] generateMISmartAppMAC(byte[] tagUID, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings miSmartApplicationSettings, byte[] optionalISOFileIdentifier, IKeyData appMasterKey,
                                 KeyType keyType, byte[] appId, byte[] optionalDFName);

    IKeyData getDerivedNXPDAMKey(IKeyData masterKey, byte[] iuid);
}
