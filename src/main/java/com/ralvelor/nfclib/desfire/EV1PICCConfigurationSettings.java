package com.ralvelor.nfclib.desfire;

/**
 * Contains the byte[] for configuration of a MiFare DESFire EV1 PICC card.
 */
public class EV1PICCConfigurationSettings {

    byte option;
    boolean useRandomID = false;
    boolean disableFormatCommand = false;
    byte[] appDefaultKey;
    byte appDefaultKeyVersion;
    byte[] userDefinedATS;

    /**
     * Use this method to set the ConfigurationOption to 0x00 for setting Random ID and Format Disable
     * configuration settings.
     *
     * @param useRandomID     use RandomID only if cards should not be identified uniquely. Default: false.
     * @param disableFormat   use True to disable the Format PICC Command. Default is false
     */
    public void setRandomIDAndFormatConfiguration(final boolean useRandomID, final boolean disableFormat) {
        this.useRandomID = useRandomID;
        this.disableFormatCommand = disableFormat;
        this.option = (byte) 0x00;
    }

    /**
     * Use this method to set the ConfigurationOption to 0x01 for setting new application default start key.
     *
     * @param defaultKey        new app default key.
     * @param defaultKeyVersion new app default key version.
     */
    public void setAppDefaultKey(final byte[] defaultKey, final byte defaultKeyVersion) {
        this.appDefaultKey = defaultKey;
        this.appDefaultKeyVersion = defaultKeyVersion;
        this.option = (byte) 0x01;
    }

    /**
     * Use this method to set the ConfigurationOption to 0x02 for setting New ATS for all applications.
     *
     * @param ats new ATS value to pass.
     */
    public void setATS(final byte[] ats) {
        this.userDefinedATS = ats;
        this.option = (byte) 0x02;
    }

    /**
     * Returns the configuration options and respective configuration settings in bytes.
     *
     * @return byte[] containing the configuration options and respective settings.
     */
    public byte[] toByteArray() {
        byte[] arr = null;
        switch (option) {
            case 0x00:
                byte configByte = option;
                if (useRandomID) {
                    configByte |= (1 << 1);
                }
                if (disableFormatCommand) {
                    configByte |= 1 << 0;
                }
                arr = new byte[]{option, configByte};
                break;
            case 0x01:
                arr = new byte[26];
                arr[0] = option;
                for (int i = 1; i <= appDefaultKey.length; i++) {
                    arr[i] = appDefaultKey[i - 1];
                }
                arr[25] = appDefaultKeyVersion;
                break;
            case 0x02:
                arr = new byte[1 + userDefinedATS.length];
                arr[0] = option;
                for (int i = 1; i <= userDefinedATS.length; i++) {
                    arr[i] = userDefinedATS[i - 1];
                }
                break;

        }
        return arr;
    }
}
