/*
 * Holds the EV1 card-level key settings plus one extra flag kept in bit 0x10. The public
 * constructor reads that bit from the settings byte, and toByteArray writes all five flags back
 * into one byte. The Builder collects the same values and copies them onto an object made by the
 * private constructor.
 */
package com.ralvelor.nfclib.desfire;

public class EV3PICCKeySettings extends EV1PICCKeySettings {

    private static final byte NXP_DAM_KEYS_ENABLED = 0x10;

    private boolean isNXPDamKeysEnabled = false;

    /**
     * Leaves the DAM flag false; only Builder.build calls it, then sets every field through
     * setters.
     */
    private EV3PICCKeySettings(){};

    public EV3PICCKeySettings(byte PiccKeySettings) {

        super(PiccKeySettings);
        boolean isNXPDAM = false;

        // For a settings byte of 0x19 the bit is set, so the flag becomes true; for 0x09 it stays
        // false.
        if ((PiccKeySettings & NXP_DAM_KEYS_ENABLED) == NXP_DAM_KEYS_ENABLED) {
            isNXPDAM = true;
        }
        this.setNXPDamKeys(isNXPDAM);
    }

    public void setNXPDamKeys(boolean isNXPDamKeysEnabled) {
        this.isNXPDamKeysEnabled = isNXPDamKeysEnabled;
    }

    public boolean isNXPDamKeysEnabled() { return isNXPDamKeysEnabled; }

    /**
     * Builds one byte: 0x08 settings changeable, 0x01 master key changeable, 0x04 or 0x02 when
     * application management or directory configuration data need no authentication, 0x10 for the
     * DAM flag. Changeable settings and master key with the DAM flag and both authentications
     * required give 0x19.
     */
    @Override
    public byte[] toByteArray() {

        byte value = 0;

        if (this.isPiccKeySettingsChangeable()) {
            value = (byte) (value | 0x08);
        }

        if(this.isPiccMasterKeyChangeable()) {
            value = (byte) (value | 0x01);
        }

        if(!isAuthenticationRequiredForApplicationManagement()) {
            value = (byte) (value | 0x04);
        }

        if(!isAuthenticationRequiredForDirectoryConfigurationData()) {
            value = (byte) (value | 0x02);
        }

        if (isNXPDamKeysEnabled()) {
            value = (byte) (value | NXP_DAM_KEYS_ENABLED);
        }

        return new byte[] {value};
    }


    public static class Builder extends EV1PICCKeySettings.Builder{

        private boolean isNXPDamKeysEnabled = false;

        public EV3PICCKeySettings.Builder setNXPDamKeys(boolean isNXPDamKeysEnabled) {
            this.isNXPDamKeysEnabled = isNXPDamKeysEnabled;
            return this;
        }

        @Override
        public EV3PICCKeySettings build() {
            EV3PICCKeySettings pcSettings = new EV3PICCKeySettings();

            pcSettings.setAuthenticationRequiredForApplicationManagement(this.authenticationRequiredForApplicationManagement);
            pcSettings.setAuthenticationRequiredForDirectoryConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
            pcSettings.setPiccKeySettingsChangeable(this.piccKeySettingsChangeable);
            pcSettings.setPiccMasterKeyChangeable(this.piccMasterKeyChangeable);
            pcSettings.setNXPDamKeys(this.isNXPDamKeysEnabled);

            return pcSettings;
        }

    }
}
