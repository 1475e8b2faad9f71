/*
 * Holds application key settings that extend the EV2 layout with a security-flag byte and optional
 * key-set parameters, and converts them to and from a byte array. createEV3ApplicationKeySettings
 * decodes a raw array through the inherited setters. toByteArray starts from the inherited EV2
 * encoding and appends extra bytes only when an extended option is on. The nested Builder checks
 * the key-set count and key size as they are set, and build copies every collected value onto a
 * fresh settings object.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.ArrayPartitioner;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings {

    /**
     * Set only by its setter and by Builder.build, and read only by toByteArray, where it turns on
     * bit 0x10 in both the second EV2 byte and the flag byte; the parser never sets it, so a
     * parsed object keeps false.
     */
    protected boolean appDeletionWithAppMasterKey;

    /**
     * Leaves every field at its default; the parser and Builder.build fill fields afterwards
     * through setters.
     */
    public EV3ApplicationKeySettings(){

    }

    public EV3ApplicationKeySettings(byte masterKeySettings, byte appKeySettings, byte appNoOfKeys,
                                        byte nActiveKeyIndex, byte nNxpKeyFlag, byte cDataMaxKeySize, byte cAccessRights) {
        super(masterKeySettings, appKeySettings, appNoOfKeys, nActiveKeyIndex, nNxpKeyFlag, cDataMaxKeySize, cAccessRights);
    }

    public EV3ApplicationKeySettings(byte[] appKeySettings){
        super(appKeySettings);
    }

    /**
     * Needs at least two bytes or indexing bytes[1] throws; bytes 2 to 5 are read only when
     * present, so a shorter array leaves those fields at their defaults.
     */
    public static EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte[] bytes) {
        EV3ApplicationKeySettings appKey_Settings = new EV3ApplicationKeySettings();

        // Only the low nibble holds the four flags; for 0x2B it is 0x0B, so settings and master
        // key are changeable (0x08, 0x01), file management needs no authentication (0x02 set),
        // file configuration data does (0x04 clear).
        byte firstByte = (byte) (bytes[0] & 0x0F);
        if ((firstByte & 0x08) == 0x08) {
            appKey_Settings.setAppKeySettingsChangeable(true);
        } else {
            appKey_Settings.setAppKeySettingsChangeable(false);
        }

        if ((firstByte & 0x01) == 0x01) {
            appKey_Settings.setAppMasterKeyChangeable(true);
        } else {
            appKey_Settings.setAppMasterKeyChangeable(false);
        }

        // A set bit means no authentication is required, so the flag is inverted; bit 0x04 below
        // works the same way.
        if ((firstByte & 0x02) == 0x02) {
            appKey_Settings.setAuthenticationRequiredForFileManagement(false);
        } else {
            appKey_Settings.setAuthenticationRequiredForFileManagement(true);
        }

        if ((firstByte & 0x04) == 0x04) {
            appKey_Settings.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            appKey_Settings.setAuthenticationRequiredForFileConfigurationData(true);
        }

        // The 0xF0 mask clears sign-extended bits before the shift, so 0x2B yields 0x2 and 0xFB
        // yields 0xF.
        appKey_Settings.appKeyChangeAccessRight = (byte)((bytes[0] & 0x000000F0) >> 4 & 0x0F);
        appKey_Settings.setMaxNumberOfApplicationKeys((byte) (bytes[1] & 0x0F));
        // The whole second byte goes to getKeyTypeBaseOnKeySettingBytes, while the key count above
        // uses only its low nibble.
        appKey_Settings.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(bytes[1]));
        appKey_Settings.setIsoFileIdentifierPresent(false);

        if (bytes.length >= 3)
            appKey_Settings.setActiveKeySetVersion(bytes[2]);

        // A fourth byte alone marks key sets as enabled; its value is stored with no check against
        // the Builder's 2 to 16 range.
        if (bytes.length >= 4) {
            appKey_Settings.setApplicationKeySets(true);
            appKey_Settings.setNumberOfKeySets(bytes[3]);
        }

        if (bytes.length >= 5)
            appKey_Settings.setMaxKeySize(bytes[4]);

        if (bytes.length >= 6) {
            byte rolKeySet = (byte) (bytes[5] & 0x07);
            appKey_Settings.setRollKeysetAccessRight(rolKeySet);
        }
        return appKey_Settings;
    }


    public boolean isAppDeletionWithAppMasterKey() {
        return appDeletionWithAppMasterKey;
    }

    public void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
        this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
    }


    /**
     * Returns the EV2 encoding unchanged when none of the four extended options is on; otherwise
     * bit 0x10 goes into its second byte, the flag byte follows, and four key-set bytes follow
     * that when key sets are on. With only key sets on and an n-byte EV2 encoding, the result has
     * n + 5 bytes and flag 0x01.
     */
    @Override
    public byte[] toByteArray(){
        byte ev2Bytes[] = super.toByteArrayEV2();
        boolean hasExtKeySets = false;

        if ((this.applicationCapabilityData || this.applicationVCKeys || this.applicationKeySets || this.appDeletionWithAppMasterKey)){
            ev2Bytes[1] = (byte)(ev2Bytes[1] | 0x10);
            hasExtKeySets = true;
        }

        byte[] evx;
        // Flag bits: 0x10 deletion with app master key, 0x04 capability data, 0x02 VC keys, 0x01
        // key sets; deletion plus VC keys gives 0x12.
        byte securityFlag = 0x00;
        if (this.appDeletionWithAppMasterKey)
            securityFlag = (byte)(securityFlag | 0x10);

        if (this.applicationCapabilityData)
            securityFlag = (byte)(securityFlag | 0x04);
        if (this.applicationVCKeys)
            securityFlag = (byte)(securityFlag | 0x02);
        boolean applicationKeySet = false;
        if (this.applicationKeySets) {
            securityFlag = (byte)(securityFlag | 0x01);
            applicationKeySet = true;
        }

        byte extBytes[] = {securityFlag};
        // Only the low eight bits of each int survive the casts; this array is always built but
        // appended only when key sets are on.
        byte keySetBytes[] = new byte[] {(byte)this.activeKeySetVersion,
                (byte)this.numberOfKeySets, (byte)this.maxKeySize, this.rollKeysetAccessRight};

        if (hasExtKeySets){
            if (applicationKeySet){
                evx = CustomModules.getUtility().append(new byte[][] {ev2Bytes, extBytes, keySetBytes});
            }
            else{
                evx = CustomModules.getUtility().append(new byte[][] {ev2Bytes, extBytes});
            }
        }
        else{
            evx = ev2Bytes;
        }

        return evx;
    }


    /**
     * Extends the EV1 builder and keeps the later fields itself; the overrides below only narrow
     * the return type so chained calls stay on this Builder.
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder{

        /**
         * Mixed into every character by decodeString; static, so shared by all Builder instances.
         */
        private static long stringKey = -7500927232326398841L;

        private boolean applicationCapabilityData = false;
        private boolean applicationVCKeys = false;

        private boolean applicationKeySets = false;
        private int activeKeySetVersion = 0;
        /**
         * The defaults of 2 key sets and key size 24 sit at the edges of what the setters accept.
         */
        private int numberOfKeySets = 2;
        private int maxKeySize = 24;
        private byte rollKeysetAccessRight = 0;
        private boolean appDeletionWithAppMasterKey = false;

        public EV3ApplicationKeySettings.Builder setApplicationCapabilityData(boolean applicationCapabilityData){
            this.applicationCapabilityData = applicationCapabilityData;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys){
            this.applicationVCKeys = applicationVCKeys;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets){
            this.applicationKeySets = applicationKeySets;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion){
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        /**
         * Writes the same field as setActiveKeySetVersion, so whichever is called last wins.
         */
        public EV3ApplicationKeySettings.Builder setApplicationKeySetVersion(int activeKeySetVersion){
            this.activeKeySetVersion = activeKeySetVersion;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets){
            // Accepts 2 to 16 inclusive; anything else throws UsageException and keeps the
            // previous value.
            if (numberOfKeySets < 2 || numberOfKeySets > 16) {
                throw new UsageException(decodeString("",
                        1 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
            } else {
                this.numberOfKeySets = numberOfKeySets;
                return this;
            }
        }

        public EV3ApplicationKeySettings.Builder setMaxKeySize(int maxKeySize){

            // Only values above 24 are rejected; 24 and anything lower are stored.
            if (maxKeySize > 24)
                throw new UsageException(decodeString("",
                        TextUtils.indexOf("", "", 0) + 1).intern());
            else
                this.maxKeySize = maxKeySize;

            return this;
        }

        public EV3ApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight){
            this.rollKeysetAccessRight = rollKeysetAccessRight;
            return this;
        }
        public EV3ApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey){
            this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
            return this;
        }


        @Override
        public EV3ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement){
            super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData){
            super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable)
        {
            super.setAppKeySettingsChangeable(appKeySettingsChangeable);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable)
        {
            super.setAppMasterKeyChangeable(appMasterKeyChangeable);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight)
        {
            super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys)
        {
            super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent)
        {
            super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            return this;
        }

        @Override
        public EV3ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys)
        {
            super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return this;
        }


        /**
         * The builder's directory-configuration flag feeds
         * setAuthenticationRequiredForFileConfigurationData; build repeats none of the setter
         * range checks.
         */
        @Override
        public EV3ApplicationKeySettings build(){
            EV3ApplicationKeySettings appSetting = new EV3ApplicationKeySettings();

            appSetting.setApplicationVCKeys(this.applicationVCKeys);
            appSetting.setApplicationKeySets(this.applicationKeySets);
            appSetting.setApplicationCapabilityData(this.applicationCapabilityData);
            appSetting.setActiveKeySetVersion(this.activeKeySetVersion);
            appSetting.setNumberOfKeySets(this.numberOfKeySets);
            appSetting.setMaxKeySize(this.maxKeySize);
            appSetting.setRollKeysetAccessRight(this.rollKeysetAccessRight);
            appSetting.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
            appSetting.setAuthenticationRequiredForFileConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
            appSetting.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
            appSetting.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
            appSetting.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
            appSetting.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
            appSetting.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
            appSetting.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
            appSetting.setAppDeletionWithAppMasterKey(this.appDeletionWithAppMasterKey);
            return appSetting;
        }

        // Decodes an obfuscated string constant.
        private static String decodeString(String encoded, int seed) {
            // A null input passes a null array on to ArrayPartitioner.partition.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // ArrayPartitioner.position and offset are static and shared, so the whole loop runs
            // under its lock to keep concurrent callers from interleaving.
            synchronized (ArrayPartitioner.lock) {
                char[] decoded = ArrayPartitioner.partition(stringKey, chars, seed);
                // The first four characters act as a repeating key block, so work starts at index
                // 4 and the returned string leaves them out.
                ArrayPartitioner.position = 4;
                while (true) {
                    int index = ArrayPartitioner.position;
                    if (index >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    index -= 4;
                    ArrayPartitioner.offset = index;
                    int current = ArrayPartitioner.position;
                    // Each character from index 4 on is XORed with the key character at index % 4
                    // and with (index - 4) times stringKey, then narrowed to a char.
                    decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ ArrayPartitioner.offset * stringKey);
                    ArrayPartitioner.position++;
                }
            }
        }
    }

}
