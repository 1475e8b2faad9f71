/*
 * Stand-in for a device library: EV1PICCKeySettings of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members EV3PICCKeySettings and its Builder use.
 */
package com.ralvelor.nfclib.desfire;

/**
 * The PICC master key settings byte of a DESFire EV1: bit 0 master key changeable, bit 1 no
 * authentication needed for directory and configuration data, bit 2 none for application
 * management, bit 3 these settings changeable.
 */
public class EV1PICCKeySettings {
    private boolean piccMasterKeyChangeable;
    private boolean authenticationRequiredForDirectoryConfigurationData;
    private boolean authenticationRequiredForApplicationManagement;
    private boolean piccKeySettingsChangeable;

    protected EV1PICCKeySettings() {
    }

    public EV1PICCKeySettings(byte piccKeySettings) {
        piccMasterKeyChangeable = (piccKeySettings & 0x01) != 0;
        authenticationRequiredForDirectoryConfigurationData = (piccKeySettings & 0x02) == 0;
        authenticationRequiredForApplicationManagement = (piccKeySettings & 0x04) == 0;
        piccKeySettingsChangeable = (piccKeySettings & 0x08) != 0;
    }

    public boolean isPiccMasterKeyChangeable() {
        return piccMasterKeyChangeable;
    }

    public void setPiccMasterKeyChangeable(boolean piccMasterKeyChangeable) {
        this.piccMasterKeyChangeable = piccMasterKeyChangeable;
    }

    public boolean isAuthenticationRequiredForDirectoryConfigurationData() {
        return authenticationRequiredForDirectoryConfigurationData;
    }

    public void setAuthenticationRequiredForDirectoryConfigurationData(boolean required) {
        this.authenticationRequiredForDirectoryConfigurationData = required;
    }

    public boolean isAuthenticationRequiredForApplicationManagement() {
        return authenticationRequiredForApplicationManagement;
    }

    public void setAuthenticationRequiredForApplicationManagement(boolean required) {
        this.authenticationRequiredForApplicationManagement = required;
    }

    public boolean isPiccKeySettingsChangeable() {
        return piccKeySettingsChangeable;
    }

    public void setPiccKeySettingsChangeable(boolean piccKeySettingsChangeable) {
        this.piccKeySettingsChangeable = piccKeySettingsChangeable;
    }

    public byte[] toByteArray() {
        byte value = 0;
        if (piccMasterKeyChangeable) {
            value |= 0x01;
        }
        if (!authenticationRequiredForDirectoryConfigurationData) {
            value |= 0x02;
        }
        if (!authenticationRequiredForApplicationManagement) {
            value |= 0x04;
        }
        if (piccKeySettingsChangeable) {
            value |= 0x08;
        }
        return new byte[] {value};
    }

    public static class Builder {
        protected boolean piccMasterKeyChangeable;
        protected boolean authenticationRequiredForDirectoryConfigurationData;
        protected boolean authenticationRequiredForApplicationManagement;
        protected boolean piccKeySettingsChangeable;

        public EV1PICCKeySettings build() {
            EV1PICCKeySettings settings = new EV1PICCKeySettings();
            settings.setPiccMasterKeyChangeable(piccMasterKeyChangeable);
            settings.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            settings.setAuthenticationRequiredForApplicationManagement(authenticationRequiredForApplicationManagement);
            settings.setPiccKeySettingsChangeable(piccKeySettingsChangeable);
            return settings;
        }
    }
}
