package com.ralvelor.nfclib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.app.cipher.ParseState;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.UUID;

public class DeviceDetails {
    public Context ctxDevice ;
    public DeviceDetails(Context ctxDevice) {
        this.ctxDevice = ctxDevice;
    }

    /**
     * Retrieves the network country ISO code using Android APIs.
     *
     *
     * @return the network country ISO code
     */
    public String
    getCountryLocation(Activity activity){
        // Returns the ISO code of the current network, which may be empty when no network is
        // registered.
        String strCountyIso = ((TelephonyManager) activity.getSystemService(decryptString(-29, (byte) 0, (short) 0, 611785050, 416895054).intern())).getNetworkCountryIso();//decrypt
        return strCountyIso;
    }

    /**
     * Helper method get Date
     *
     * @return the string converted date
     */
    public String getDate(){
        Calendar cal = Calendar.getInstance();
        // Uses the default locale and time zone, so the output format differs between devices.
        DateFormat sdf = DateFormat.getDateTimeInstance();
        return sdf.format(cal.getTime());
    }



    /**
     * Helper method to get Name of the Application.
     *
     * @return the application name
     */
    public String getAppDetails() {
        String appPackageName = ctxDevice.getApplicationInfo().packageName;

        int labelRes = ctxDevice.getApplicationInfo().labelRes;
        // A zero labelRes means the label is not a resource, so the package name is returned
        // instead.
        if (labelRes != 0) {
            appPackageName = ctxDevice.getString(labelRes);
        }
        return appPackageName;
    }

    /**
     * Helper method to get Name of the Application.
     *
     * @return the application name
     */
    public String getApplicationName() {
        final PackageManager pm = ctxDevice.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // A lookup failure leaves applicationInfo null, which selects the fixed fallback name
            // below.
            applicationInfo = pm.getApplicationInfo(ctxDevice.getPackageName(), 0);
        } catch (final Exception e) {
        }
        final String applicationName;
        try {
            // The cast fails if the label is a non-String CharSequence; the catch then returns the
            // same fallback name.
            applicationName = (applicationInfo != null)   ? (String)pm.getApplicationLabel(applicationInfo) : (String)decryptString(-29, (byte) 0, (short) 0, 611785059, 416894982).intern();//decrypt
            return applicationName;
        } catch (final Exception pme) {
            return (String)decryptString(-29, (byte) 0, (short) 0, 611785059, 416894982).intern();//decrypt
        }
    }

    /**
     * Helper method to get package Name.
     *
     * @return the package name
     */
    public String getPackageName() {
        try{
            return ctxDevice.getApplicationInfo().packageName;
        }
        catch (Exception e){
            return (String)decryptString(-29, (byte) 0, (short) 0, 611785059, 416894982).intern();//decrypt
        }
    }

    /**
     * Helper method to get the dynamic unique value of each instance
     * installation of the app on a certain Android device.
     *
     * @return the device unique id
     */
    public String getDeviceUniqueId() {
        String sId = null;
        try {

            SharedPreferences sharedPrefs = ctxDevice.getSharedPreferences(decryptString(-29, (byte) 0, (short) 0, 611785068, 416895042).intern(), Context.MODE_PRIVATE);//decrypt
            // The same key is used for the read and the write below, so a stored id is returned
            // unchanged on later calls.
            sId = sharedPrefs.getString(decryptString(-29, (byte) 0, (short) 0, 611785087, 416895042).intern(), null);//decrypt

            // The id is created once per installation and persisted; clearing app data produces a
            // new one.
            if (sId == null) {
                sId = UUID.randomUUID().toString();
                // commit() writes synchronously, so the id is stored before this method returns.
                sharedPrefs.edit().putString(decryptString(-29, (byte) 0, (short) 0, 611785087, 416895042).intern(), sId).commit();//decrypt
            }
        } catch (Exception e) {
            // a generated id is kept even if storing it failed
            if (sId == null) {
                // The fixed fallback is used only when no id could be read or generated, so all
                // such calls return the same value.
                sId = decryptString(-29, (byte) 0, (short) 0, 611785093, 416894982).intern();//decrypt
            }
        }
        return sId;
    }

    /**
     * Retrieves name of the device. If the model already starts with the
     * manufacturer name, only the model is returned, otherwise the
     * manufacturer name is prepended.
     *
     * @return device name
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Comparison is case-sensitive, so a model that repeats the manufacturer in different case
        // still gets the manufacturer prepended.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + (String)decryptString(-29, (byte) 0, (short) 0, 611785109, 416894974).intern() + model;//decrypt
        }
    }

    /**
     * Upper-cases the first character of the given string.
     *
     * @param s the string to capitalize
     * @return the capitalized string, or an empty string for null or empty input
     */

    public static String capitalize(String s) {
        if ((s == null) || (s.length() == 0)) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character is changed; the rest of the string keeps its case.
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Helper method to get the API level of the Android platform
     * the device is running.
     *
     * @return the sdk version
     */
    public String getSdkVersion() {
        return Integer.toString(android.os.Build.VERSION.SDK_INT);
    }

    /**
     * The encoded string table.
     */
    public static byte[] cipherBytes;

    /**
     * Offset added to the length argument and to length entries of the table.
     */
    public static int lengthOffset;

    /**
     * Alternative table, used when the byte table is not set.
     */
    public static short[] cipherShorts;
    /**
     * Offset added to the first character argument.
     */
    public static int charOffset;
    /**
     * Offset added to table indices.
     */
    public static int indexOffset;

    static {
        // The table and offsets must be set before any decryptString call, including the ones made
        // from instance methods.
        initCipherData();
    }

    /**
     * Decodes a string from the static table.
     *
     * @param length the encoded length, or a value selecting the length stored in the table
     * @param xorKey the value each entry is xor-ed with
     * @param addend the value added to each entry
     * @param offset the table position of the string
     * @param firstChar the encoded first character
     * @return String decrypted
     */
    public static String decryptString(int length, byte xorKey, short addend, int offset, int firstChar) {
        // The decoder writes its cursor and character state into shared static fields of
        // ParseState, so every call holds ParseState.lock; two unsynchronized calls would corrupt
        // each other's output.
        synchronized (ParseState.lock) {
            StringBuilder apdu = new StringBuilder();
            int _apduPacket = 0;
            // A length argument equal to -1 - lengthOffset means the real length is read from the
            // table entry at offset + indexOffset; any other value gives the length directly as
            // length + lengthOffset.
            boolean isNegative = (lengthOffset + length == -1);
            if (isNegative) {
                // The byte table takes priority; the short table is used only when cipherBytes is
                // null.
                if (cipherBytes != null) {
                    _apduPacket = (byte) (cipherBytes[offset + indexOffset] + lengthOffset);
                } else {
                    _apduPacket = (short) (cipherShorts[offset + indexOffset] + lengthOffset);
                }
            } else {
                _apduPacket = length + lengthOffset;
            }
            // A computed length of zero or less returns an empty string without touching the
            // table.
            if (_apduPacket > 0) {
                // Characters are read backwards from the end of the string's span. With a stored
                // length, the length byte sits at the start, so the span begins one slot later,
                // hence the extra 1.
                ParseState.position = offset + _apduPacket - 2 + indexOffset
                        + ((isNegative) ? 1 : 0);
                // The first character is carried in the argument, not the table, so a length of 1
                // yields just that character and reads no table entry.
                ParseState.currentChar = (char) (firstChar + charOffset);
                apdu.append(ParseState.currentChar);
                ParseState.previousChar = ParseState.currentChar;
                ParseState.index = 1;
                while (ParseState.index < _apduPacket) {
                    if (cipherBytes != null) {
                        byte b1 = cipherBytes[ParseState.position--];
                        // Each table entry is a delta from the previous character after adding
                        // addend and xor-ing with xorKey, so entries must be decoded in order.
                        ParseState.currentChar = (char) (ParseState.previousChar + ((byte) (b1 + addend) ^ xorKey));
                    } else {
                        short s1 = cipherShorts[ParseState.position--];
                        ParseState.currentChar = (char) (ParseState.previousChar + ((short) (s1 + addend) ^ xorKey));
                    }
                    apdu.append(ParseState.currentChar);
                    ParseState.previousChar = ParseState.currentChar;
                    ParseState.index++;
                }
            }
            return apdu.toString();
        }

    }

    /**
     * Initializes the string table and its offsets.
     */
    public static void initCipherData() {
        cipherBytes = new byte[]{-23, -9, -1, 7, -8, -24, -9, -1, 1, -19,
                -69, -9, 8, 1, 3, -3, -7, 77, -9, 13, 1, -13, 2, 17, -13, 3, 8,
                -19, 15, 1, 5, -6, 2, -6, -13, 17, 1, -22, -5, 10, -23, 17, 1, -12,
                -60, 2, -6, -13, 17, 1, 68, -78, -9, 8, 1, 3, -3, -7, 77, -27};
        lengthOffset = 28;
        charOffset = -416894942;
        indexOffset = -611785050;
    }

}
