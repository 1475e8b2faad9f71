package com.ralvelor.nfclib.plus;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.cipher.CodecFlags;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.ProtocolDetails;
import com.ralvelor.nfclib.TotalMemSize;

public class PlusEV1Card extends PlusCardBase implements IPlusEV1SL3 {

    public static int flowCounter;
    public static int flowState = 1;
    public static char[] cipherTable = {};
    public static char tableWidth = 4;

    public PlusEV1Card(CustomModules modules) {
        super(modules);
        this.ev1Mode = true;
    }

    @Override
    public IPlus.CardDetails getCardDetails() {
        IPlus.CardDetails details = new IPlus.CardDetails();
        details.vendorID = 4;
        details.deliveryType = getDeliveryType();
        details.cardName = getCardName();
        ProtocolDetails protocolDetails = getReader().getProtocolDetails();
        if (protocolDetails != null) {
            flowState = (flowCounter + 25) % 128;
            details.uid = protocolDetails.uid;
            details.atqa = protocolDetails.atqa;
            details.sak = protocolDetails.sak;
            details.maxTranscieveLength = protocolDetails.maxTransceiveLength;
            details.historicalBytes = protocolDetails.historicalBytes;
        }
        TotalMemSize totalMemSize = this.memSize;
        if (totalMemSize == TotalMemSize.FourK) {
            flowCounter = (flowState + 41) % 128;
            details.totalMemory = 4096;
        } else if (totalMemSize == TotalMemSize.TwoK) {
            flowCounter = (flowState + 61) % 128;
            details.totalMemory = 2048;
        }
        IPlus.SecurityLevel level = readSecurityLevel();
        this.securityLevel = level;
        if (level != IPlus.SecurityLevel.SL3) {
            if (level == IPlus.SecurityLevel.SL0) {
                details.securityLevel = unscrambleString(16 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", (byte) (23 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
            }
        } else {
            int i = flowState + 17;
            flowCounter = i % 128;
            details.securityLevel = (i % 2 != 0 ? unscrambleString(27 - AndroidCharacter.getMirror('B'), "", (byte) (125 % TextUtils.indexOf("", '\u0007', 1))) : unscrambleString(AndroidCharacter.getMirror('0') - 32, "", (byte) (106 - TextUtils.indexOf("", '0', 0)))).intern();
        }
        return details;
    }

    /**
     * Decodes a string scrambled pairwise over the character table, then XOR-masked.
     */
    public static String unscrambleString(int i, String str, byte b2) {
        String str2;
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CodecFlags.lock) {
            char[] table = cipherTable;
            char width = tableWidth;
            char[] result = new char[i];
            int pairLength;
            if (i % 2 != 0) {
                pairLength = i - 1;
                result[pairLength] = (char) (charArray[pairLength] - b2);
            } else {
                pairLength = i;
            }
            int i2 = 0;
            if (pairLength > 1) {
                CodecFlags.index = 0;
                while (CodecFlags.index < pairLength) {
                    CodecFlags.first = charArray[CodecFlags.index];
                    CodecFlags.second = charArray[CodecFlags.index + 1];
                    if (CodecFlags.first == CodecFlags.second) {
                        result[CodecFlags.index] = (char) (CodecFlags.first - b2);
                        result[CodecFlags.index + 1] = (char) (CodecFlags.second - b2);
                    } else {
                        CodecFlags.row1 = CodecFlags.first / width;
                        CodecFlags.col1 = CodecFlags.first % width;
                        CodecFlags.row2 = CodecFlags.second / width;
                        CodecFlags.col2 = CodecFlags.second % width;
                        if (CodecFlags.col1 == CodecFlags.col2) {
                            CodecFlags.row1 = (CodecFlags.row1 + width - 1) % width;
                            CodecFlags.row2 = (CodecFlags.row2 + width - 1) % width;
                            int firstIndex = CodecFlags.row1 * width + CodecFlags.col1;
                            int secondIndex = CodecFlags.row2 * width + CodecFlags.col2;
                            int position = CodecFlags.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        } else if (CodecFlags.row1 == CodecFlags.row2) {
                            CodecFlags.col1 = (CodecFlags.col1 + width - 1) % width;
                            CodecFlags.col2 = (CodecFlags.col2 + width - 1) % width;
                            int firstIndex = CodecFlags.row1 * width + CodecFlags.col1;
                            int secondIndex = CodecFlags.row2 * width + CodecFlags.col2;
                            int position = CodecFlags.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CodecFlags.row1 * width + CodecFlags.col2;
                            int secondIndex = CodecFlags.row2 * width + CodecFlags.col1;
                            int position = CodecFlags.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        }
                    }
                    CodecFlags.index += 2;
                }
            }
            while (i2 < i) {
                result[i2] = (char) (result[i2] ^ 13722);
                i2++;
            }
            str2 = new String(result);
        }
        return str2;
    }
}
