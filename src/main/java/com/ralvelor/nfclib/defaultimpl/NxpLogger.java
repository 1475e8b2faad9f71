/*
 * Writes messages to a java.util.logging Logger, with separate on/off switches for INFO, WARNING
 * and ERROR. The switches are static, so enabling or disabling a level on one instance affects
 * every instance. log maps INFO, WARNING and ERROR to Level.INFO, WARNING and SEVERE and passes
 * the tag as the record's parameter, and DEBUG messages are never written. The throwable overload
 * appends the exception's message and forwards to the plain log method, so it obeys the same
 * switches. isLoggingEnabled reads the same three switches.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.cipher.TagState;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NxpLogger implements ILogger {
    /**
     * Logger.getLogger returns one logger per name, so every instance writes through the same
     * Logger.
     */
    public Logger logger = Logger.getLogger(NxpLogger.class.getName());

    public static int counter = 1;

    public static long key;
    public static int mask;
    public static char charKey;

    static {
        // Static blocks run in source order, so key, mask and charKey are set before the switch
        // initialiser below.
        initKey();
    }

    public static boolean infoEnabled;
    public static boolean warningEnabled;
    public static boolean errorEnabled;
    public static int state;

    static {
        // All three levels start enabled.
        infoEnabled = true;
        warningEnabled = true;
        errorEnabled = true;
        state = (counter + 49) % 128;
        int i = (counter + 49) % 2;
    }

    @Override
    public void log(LogLevel logLevel, String tag, String message) {
        switch (logLevel) {
            case DEBUG:
                int i = (counter + 13) % 128;
                state = i;
                boolean bln = i % 2 == 0;
                if (!bln) {
                    throw null;
                }
                break;
            case INFO: {
                if (infoEnabled) {
                    int i1 = (state + 105) % 128;
                    counter = i1;
                    boolean infoParity = i1 % 2 != 0;
                    // The tag is the record's parameter, so it appears only where the message text
                    // has a {0} placeholder for the formatter to fill. String.valueOf turns a null
                    // tag into the text null.
                    logger.log(Level.INFO, message, String.valueOf(tag));
                    int i2 = (state + 123) % 128;
                    counter = i2;
                    boolean bln2 = i2 % 2 == 0;
                    if (bln2) {
                        int i3 = 20 / 0;
                    }
                }
                break;
            }
            case WARNING: {
                if (warningEnabled) {
                    int i4 = (counter + 5) % 128;
                    state = i4;
                    boolean warningParity = i4 % 2 != 0;
                    // WARNING reaches the Logger twice: once with the tag as parameter, and once
                    // through warning() with the message alone.
                    logger.log(Level.WARNING, message, String.valueOf(tag));
                    logger.warning(message);
                }
                break;
            }
            case ERROR:
                if (errorEnabled) {
                    // ERROR joins the tag, a string from decryptString and the message into one
                    // text, which is logged at SEVERE.
                    logger.log(Level.SEVERE, String.valueOf(tag) + decryptString("", -136003553 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (KeyEvent.normalizeMetaState(0) + 45978), "", "").intern() + message, String.valueOf(tag));
                }
                break;
        }
    }

    @Override
    public void enableLogging(LogLevel logLevel) {
        int i = (counter + 105) % 128;
        state = i;
        boolean bln = i % 2 != 0;
        switch (logLevel) {
            case DEBUG:
                int i1 = (counter + 67) % 128;
                state = i1;
                boolean bln2 = i1 % 2 != 0;
                if (bln2) {
                    throw null;
                }
                break;
            case INFO:
                // Enabling only sets the static flag, and DEBUG has no flag of its own.
                infoEnabled = true;
                break;
            case WARNING:
                warningEnabled = true;
                break;
            case ERROR:
                errorEnabled = true;
                break;
        }
    }

    @Override
    public void disableLogging(LogLevel logLevel) {
        int i = (state + 107) % 128;
        counter = i;
        boolean bln = i % 2 == 0;
        if (bln) {
            logLevel.ordinal();
            throw null;
        }
        switch (logLevel) {
            case DEBUG:
                break;
            case INFO:
                // Disabling clears the shared flag, silencing that level for every instance.
                infoEnabled = false;
                break;
            case WARNING:
                warningEnabled = false;
                break;
            case ERROR:
                errorEnabled = false;
                break;
            default:
                int i1 = (state + 79) % 128;
                counter = i1;
                boolean bln2 = i1 % 2 != 0;
                break;
        }
    }

    @Override
    public void log(LogLevel logLevel, String tag, String message, Throwable throwable) {
        // throwable must be non-null because its message is read before forwarding, and a null
        // message is appended as the text null.
        log(logLevel, tag, message + decryptString("", -152780769 - Color.rgb(0, 0, 0),
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 45979), "", "").intern() + throwable.getMessage());
        int i = (counter + 95) % 128;
        state = i;
        boolean bln = i % 2 != 0;
        if (bln) {
            throw null;
        }
    }

    @Override
    public boolean isLoggingEnabled(LogLevel logLevel) {
        int i = (counter + 93) % 128;
        state = i;
        boolean bln = i % 2 != 0;
        switch (logLevel) {
            case INFO:
                int i1 = (counter + 15) % 128;
                state = i1;
                boolean bln2 = i1 % 2 == 0;
                // Only INFO, WARNING and ERROR have switches, so DEBUG and any other level report
                // false.
                return infoEnabled;
            case WARNING:
                return warningEnabled;
            case ERROR:
                return errorEnabled;
            default:
                return false;
        }
    }


    // Decodes an obfuscated string constant.
    public static String decryptString(String str, int n, char c, String str2, String str3) {
        char[] key = str3 != null ? str3.toCharArray() : null;
        char[] data = str2 != null ? str2.toCharArray() : null;
        char[] other = str != null ? str.toCharArray() : null;

        char[] output;
        // TagState's static index and value hold the loop state, so each call runs under
        // TagState.lock.
        synchronized (TagState.lock) {
            other[0] ^= c;

            key = Arrays.copyOf(key, key.length);
            key[2] += n;
            other = Arrays.copyOf(other, other.length);
            output = new char[data.length];

            for (TagState.index = 0; TagState.index < output.length; ++TagState.index) {
                int num = TagState.index + 2;
                int i = (num) % 4;
                int num1 = TagState.index + 3; int num2 = (num1) % 4;
                // Each step multiplies a state character by 32718 and adds a key character, modulo
                // 65535. The result is fed back into both state arrays, so each output character
                // depends on the steps before it.
                char val = (char) ((other[TagState.index % 4] * 32718 + key[i]) % 65535);
                TagState.value = val;
                key[num2] = (char) ((key[i] + other[num2] * 32718) / 65535);
                other[num2] = val;

                int j = TagState.index;
                // Each output character is the input character XORed with that value and with the
                // static key, mask and charKey. Mask and charKey are zero after initKey, and the
                // char cast keeps only key's low 16 bits.
                output[j] = (char)(data[j] ^ TagState.value ^ NxpLogger.key ^ mask ^ charKey);
            }
        }

        return new String(output);
    }

    /**
     * Sets the values XORed into every decryptString output and is called from the static
     * initialiser.
     */
    public static void initKey() {
        key = -5022799848259830069L;
        mask = 0;
        charKey = '\0';
    }

    public static void save() {
        int i = (state + 39) % 128;
        counter = i;
        boolean bln = i % 2 == 0;
        if (bln) {
            int i1 = 76 / 0;
        }
    }

    @Override
    public void logAsciiValue(LogLevel level, String tag, byte[] bytes) {
        int i = (state + 105) % 128;
        counter = i;
        boolean bln = i % 2 == 0;
        if (bln) {
            throw null;
        }
    }

    @Override
    public void logBinaryValue(LogLevel level, String tag, byte[] bytes) {
        int i = (counter + 53) % 128;
        state = i;
        boolean bln = i % 2 != 0;
    }

    @Override
    public void logHexValue(LogLevel level, String tag, byte[] bytes) {
        int i = (state + 9) % 128;
        counter = i;
        boolean bln = i % 2 != 0;
    }
}
