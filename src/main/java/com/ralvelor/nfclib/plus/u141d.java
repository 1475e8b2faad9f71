/*
 * Adapts a card object to the IPlusEV1SL1 interface by forwarding most calls to one of two
 * collaborators. Block, sector, authentication, value-block, transceive and card-identity calls go
 * to the IMFClassic in AndroidApduHandler. Security-level switching, layer-4 activation, proximity
 * check, ISO select and authenticate, version and originality calls go to the u2ce built in the
 * constructor. Before a forward, and often after it, the static counters BuildConfig and $$a are
 * stepped modulo 128 and their parity is tested; being static, they are shared by every instance
 * and thread. The static $$a(String, int) method turns encoded char pairs into message text.
 */
package com.ralvelor.nfclib.plus;

import android.view.View;

import com.app.cipher.BitCounter;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Map;

public class u141d implements IPlusEV1SL1 {

    /**
     * Receives the Plus-specific operations and is built in both constructors; getSL3SectorHelper
     * returns this same object, so callers of that helper act on the object this wrapper forwards
     * to.
     */
    public final u2ce Base64;
    /**
     * Target of the block, sector, authentication, value, transceive and card-identity calls; it
     * stays null after the one-argument constructor, and those calls then throw
     * NullPointerException until the public field is assigned.
     */
    public IMFClassic AndroidApduHandler = null;
    // Parity counters advanced around each call; some parities end in a deliberate exception.
    public static int BuildConfig;
    public static int $$a;
    // Key of the string decoder $$a(String, int).
    public static char getReader;
    public static char apduExchange;
    public static char decode;
    public static char encode;

    static {
        // Starting values: with $$a at 1, the first getSectorCount computes (1 + 83) % 128 = 84,
        // an even value.
        BuildConfig = 0;
        $$a = 1;
        // getReader and encode are mixed into the second char of each pair by the decoder,
        // apduExchange and decode into the first.
        getReader = '\u9514';
        apduExchange = '\ued18';
        decode = '\u0a6d';
        encode = '\u163a';
    }

    /**
     * Only the u2ce-backed methods and the fixed-answer methods work on an instance built this
     * way, unless AndroidApduHandler is set afterwards.
     */
    public u141d(CustomModules cModules) {
        Base64 = new u2ce(cModules);
    }

    /**
     * Stores the given IMFClassic, then builds the u2ce from the same CustomModules, so both
     * forwarding targets are ready.
     */
    public u141d(CustomModules cModules, IMFClassic classic) {
        this.AndroidApduHandler = classic;
        Base64 = new u2ce(cModules);
    }

    @Override
    public int getSectorCount() {
        // From the initial state, BuildConfig becomes 84; 84 % 2 is 0, so odd is false and the
        // IMFClassic's sector count is returned.
        BuildConfig = ($$a + 83) % 128;
        boolean odd = ($$a + 83) % 2 != 0;
        if (!odd) {
            int sectorCount = AndroidApduHandler.getSectorCount();
            return sectorCount;
        } else {
            AndroidApduHandler.getSectorCount();
            throw null;
        }
    }

    @Override
    public int getBlockCount() {
        // From the initial state, (1 + 13) = 14 is even, so the count is fetched, and BuildConfig
        // then becomes (1 + 97) % 128 = 98.
        BuildConfig = ($$a + 13) % 128;
        boolean odd = ($$a + 13) % 2 != 0;
        int blockCount;
        if (!odd) {
            blockCount = AndroidApduHandler.getBlockCount();
            BuildConfig = ($$a + 97) % 128;
            boolean oddAfter = ($$a + 97) % 2 != 0;
            return blockCount;
        } else {
            blockCount = AndroidApduHandler.getBlockCount();
            throw null;
        }
    }

    @Override
    public int getBlockCountInSector(int sectorIndex) {
        // Both branches fetch the same count from the IMFClassic; the sector index is passed on
        // without a range check here.
        BuildConfig = ($$a + 81) % 128;
        boolean odd = ($$a + 81) % 2 != 0;
        int blockCount;
        if (!odd) {
            blockCount = AndroidApduHandler.getBlockCountInSector(sectorIndex);
        } else {
            blockCount = AndroidApduHandler.getBlockCountInSector(sectorIndex);
            int fault = 84 / 0;
        }

        BuildConfig = ($$a + 121) % 128;
        boolean oddAfter = ($$a + 121) % 2 != 0;
        return blockCount;
    }

    @Override
    public int blockToSector(int blockIndex) {
        // Writes $$a from BuildConfig, then BuildConfig from the new $$a; from the initial state,
        // $$a becomes 49 and BuildConfig becomes (49 + 7) % 128 = 56.
        $$a = (BuildConfig + 49) % 128;
        boolean odd = (BuildConfig + 49) % 2 != 0;
        int sector = AndroidApduHandler.blockToSector(blockIndex);
        BuildConfig = ($$a + 7) % 128;
        boolean oddAfter = ($$a + 7) % 2 != 0;
        return sector;
    }

    @Override
    public int sectorToBlock(int sectorIndex) {
        // Converts through the IMFClassic, so the sector-to-first-block mapping is whatever that
        // object defines.
        BuildConfig = ($$a + 71) % 128;
        boolean odd = ($$a + 71) % 2 != 0;
        if (!odd) {
            int block = AndroidApduHandler.sectorToBlock(sectorIndex);
            return block;
        } else {
            AndroidApduHandler.sectorToBlock(sectorIndex);
            throw null;
        }
    }

    @Override
    public void authenticateSectorWithKeyA(int sectorIndex, byte[] key) {
        $$a = (BuildConfig + 89) % 128;
        boolean odd = (BuildConfig + 89) % 2 != 0;
        // Authentication is done entirely by the IMFClassic; the key array is passed as is, and
        // any exception it raises reaches the caller.
        AndroidApduHandler.authenticateSectorWithKeyA(sectorIndex, key);
        BuildConfig = ($$a + 79) % 128;
        boolean oddAfter = ($$a + 79) % 2 != 0;
    }

    @Override
    public void authenticateSectorWithKeyB(int sectorIndex, byte[] key) {
        $$a = (BuildConfig + 9) % 128;
        boolean odd = (BuildConfig + 9) % 2 != 0;
        AndroidApduHandler.authenticateSectorWithKeyB(sectorIndex, key);
        $$a = (BuildConfig + 61) % 128;
        boolean oddAfter = (BuildConfig + 61) % 2 != 0;
        if (!oddAfter) {
            int fault = 31 / 0;
        }
    }

    @Override
    public byte[] readBlock(int blockIndex) {
        // Returns the IMFClassic's array itself; this method makes no copy.
        BuildConfig = ($$a + 15) % 128;
        boolean odd = ($$a + 15) % 2 != 0;
        if (!odd) {
            byte[] data = AndroidApduHandler.readBlock(blockIndex);
            return data;
        } else {
            AndroidApduHandler.readBlock(blockIndex);
            throw null;
        }
    }

    @Override
    public void writeBlock(int blockIndex, byte[] data) {
        BuildConfig = ($$a + 5) % 128;
        boolean odd = ($$a + 5) % 2 != 0;
        // Index and data go straight to the IMFClassic with no length or range check here; any
        // validation is left to it.
        AndroidApduHandler.writeBlock(blockIndex, data);
        $$a = (BuildConfig + 125) % 128;
        boolean oddAfter = (BuildConfig + 125) % 2 != 0;
    }

    @Override
    public void increment(int blockIndex, int value) {
        BuildConfig = ($$a + 61) % 128;
        boolean odd = ($$a + 61) % 2 != 0;
        // Value-block operation forwarded as is; the step after it reads $$a, which this method
        // does not change, so BuildConfig ends at ($$a + 1) % 128 whatever the first step
        // produced.
        AndroidApduHandler.increment(blockIndex, value);
        BuildConfig = ($$a + 1) % 128;
        boolean oddAfter = ($$a + 1) % 2 != 0;
    }

    @Override
    public void decrement(int blockIndex, int value) {
        BuildConfig = ($$a + 19) % 128;
        boolean odd = ($$a + 19) % 2 != 0;
        AndroidApduHandler.decrement(blockIndex, value);
        BuildConfig = ($$a + 105) % 128;
        boolean oddAfter = ($$a + 105) % 2 != 0;
        if (oddAfter) {
            throw null;
        }
    }

    @Override
    public void transfer(int blockIndex) {
        BuildConfig = ($$a + 97) % 128;
        boolean odd = ($$a + 97) % 2 != 0;
        // Forwarded as is, so the order the IMFClassic needs for value operations before transfer
        // or restore is up to the caller.
        AndroidApduHandler.transfer(blockIndex);
        $$a = (BuildConfig + 99) % 128;
        boolean oddAfter = (BuildConfig + 99) % 2 != 0;
        if (!oddAfter) {
            int fault = 4 / 0;
        }
    }

    @Override
    public void restore(int blockIndex) {
        BuildConfig = ($$a + 21) % 128;
        boolean odd = ($$a + 21) % 2 != 0;
        AndroidApduHandler.restore(blockIndex);
        BuildConfig = ($$a + 63) % 128;
        boolean oddAfter = ($$a + 63) % 2 != 0;
    }

    @Override
    public byte[] transceive(byte[] command) {
        // The branch test is inverted here: the forwarding path runs when (BuildConfig + 17) is
        // odd, e.g. BuildConfig 56 gives 73, which also becomes $$a.
        $$a = (BuildConfig + 17) % 128;
        boolean even = (BuildConfig + 17) % 2 == 0;
        if (!even) {
            byte[] response = AndroidApduHandler.transceive(command);
            $$a = (BuildConfig + 81) % 128;
            boolean oddAfter = (BuildConfig + 81) % 2 != 0;
            return response;
        } else {
            AndroidApduHandler.transceive(command);
            throw null;
        }
    }

    @Override
    public int getMaxTransceiveLength() {
        $$a = (BuildConfig + 57) % 128;
        boolean odd = (BuildConfig + 57) % 2 != 0;
        // Reports the IMFClassic's limit; commands given to transceive are forwarded unchanged, so
        // callers must size them against this value.
        int maxLength = AndroidApduHandler.getMaxTransceiveLength();
        $$a = (BuildConfig + 85) % 128;
        boolean oddAfter = (BuildConfig + 85) % 2 != 0;
        return maxLength;
    }

    @Override
    public void setAuthConfig(int configIndex, byte[] firstValue, byte[] secondValue, byte[] thirdValue) {
        $$a = (BuildConfig + 83) % 128;
        boolean odd = (BuildConfig + 83) % 2 != 0;
        // All four arguments reach the IMFClassic unchanged; nothing about them is checked here.
        AndroidApduHandler.setAuthConfig(configIndex, firstValue, secondValue, thirdValue);
        $$a = (BuildConfig + 119) % 128;
        boolean oddAfter = (BuildConfig + 119) % 2 != 0;
        if (!oddAfter) {
            throw null;
        }
    }

    @Override
    public void personalizedUid(byte uidType) {
        BuildConfig = ($$a + 85) % 128;
        boolean odd = ($$a + 85) % 2 != 0;
        if (!odd) {
            AndroidApduHandler.personalizedUid(uidType);
        } else {
            AndroidApduHandler.personalizedUid(uidType);
            throw null;
        }
    }

    @Override
    public String getDeliveryType() {
        BuildConfig = ($$a + 1) % 128;
        boolean odd = ($$a + 1) % 2 != 0;
        // The delivery type text comes from the IMFClassic, not from this class.
        String deliveryType = AndroidApduHandler.getDeliveryType();
        BuildConfig = ($$a + 49) % 128;
        boolean oddAfter = ($$a + 49) % 2 != 0;
        if (oddAfter) {
            throw null;
        }

        return deliveryType;
    }

    @Override
    public CardType getType() {
        BuildConfig = ($$a + 99) % 128;
        boolean odd = ($$a + 99) % 2 != 0;
        // Fixed constant with no card access, so it answers even when AndroidApduHandler is null.
        CardType type = CardType.PlusEV1SL1;
        BuildConfig = ($$a + 57) % 128;
        boolean oddAfter = ($$a + 57) % 2 != 0;
        if (oddAfter) {
            throw null;
        }

        return type;
    }

    @Override
    public int getTotalMemory() {
        BuildConfig = ($$a + 89) % 128;
        boolean odd = ($$a + 89) % 2 != 0;
        int totalMemory = AndroidApduHandler.getTotalMemory();
        BuildConfig = ($$a + 83) % 128;
        boolean oddAfter = ($$a + 83) % 2 != 0;
        if (oddAfter) {
            int fault = 91 / 0;
        }

        return totalMemory;
    }

    @Override
    public byte[] getUID() {
        $$a = (BuildConfig + 89) % 128;
        boolean odd = (BuildConfig + 89) % 2 != 0;
        // The UID array is returned exactly as the IMFClassic gives it.
        byte[] uid = AndroidApduHandler.getUID();
        BuildConfig = ($$a + 35) % 128;
        boolean oddAfter = ($$a + 35) % 2 != 0;
        return uid;
    }

    @Override
    public byte[] getManufacturerUID() {
        BuildConfig = ($$a + 5) % 128;
        boolean odd = ($$a + 5) % 2 != 0;
        if (!odd) {
            byte[] manufacturerUid = AndroidApduHandler.getManufacturerUID();
            $$a = (BuildConfig + 103) % 128;
            boolean evenAfter = (BuildConfig + 103) % 2 == 0;
            if (evenAfter) {
                int fault = 1 / 0;
            }

            return manufacturerUid;
        } else {
            AndroidApduHandler.getManufacturerUID();
            throw null;
        }
    }

    @Override
    public boolean isNXP() {
        BuildConfig = ($$a + 95) % 128;
        boolean odd = ($$a + 95) % 2 != 0;
        // The vendor answer is the IMFClassic's; this class adds no check of its own.
        boolean nxp = AndroidApduHandler.isNXP();
        BuildConfig = ($$a + 47) % 128;
        boolean oddAfter = ($$a + 47) % 2 != 0;
        return nxp;
    }

    @Override
    public byte[] getATQA() {
        BuildConfig = ($$a + 7) % 128;
        boolean odd = ($$a + 7) % 2 != 0;
        if (!odd) {
            byte[] atqa = AndroidApduHandler.getATQA();
            BuildConfig = ($$a + 17) % 128;
            boolean oddAfter = ($$a + 17) % 2 != 0;
            if (oddAfter) {
                int fault = 86 / 0;
            }

            return atqa;
        } else {
            AndroidApduHandler.getATQA();
            throw null;
        }
    }

    @Override
    public short getSAK() {
        BuildConfig = ($$a + 115) % 128;
        boolean odd = ($$a + 115) % 2 != 0;
        // The SAK is kept as the short the IMFClassic returns.
        short sak = AndroidApduHandler.getSAK();
        BuildConfig = ($$a + 61) % 128;
        boolean oddAfter = ($$a + 61) % 2 != 0;
        if (oddAfter) {
            int fault = 48 / 0;
        }

        return sak;
    }

    @Override
    public byte[] getManufacturerData() {
        $$a = (BuildConfig + 75) % 128;
        boolean odd = (BuildConfig + 75) % 2 != 0;
        byte[] manufacturerData = AndroidApduHandler.getManufacturerData();
        $$a = (BuildConfig + 111) % 128;
        boolean oddAfter = (BuildConfig + 111) % 2 != 0;
        if (!oddAfter) {
            throw null;
        }

        return manufacturerData;
    }

    @Override
    public IMFClassic.CardDetails getCardDetails() {
        $$a = (BuildConfig + 119) % 128;
        boolean odd = (BuildConfig + 119) % 2 != 0;
        // CardDetails is the nested type of IMFClassic, so details come in that interface's
        // format.
        IMFClassic.CardDetails cardDetails = AndroidApduHandler.getCardDetails();
        $$a = (BuildConfig + 71) % 128;
        boolean oddAfter = (BuildConfig + 71) % 2 != 0;
        return cardDetails;
    }

    @Override
    public IReader getReader() {
        BuildConfig = ($$a + 113) % 128;
        boolean odd = ($$a + 113) % 2 != 0;
        if (!odd) {
            IReader reader;
            // u2ce has several getReader overloads; this no-argument one supplies the IReader,
            // while the ones taking keys serve the originality check and SL3 sector switching
            // below.
            reader = Base64.getReader();
            BuildConfig = ($$a + 17) % 128;
            boolean oddAfter = ($$a + 17) % 2 != 0;
            if (oddAfter) {
                throw null;
            }

            return reader;
        } else {
            Base64.getReader();
            throw null;
        }
    }

    @Override
    public boolean isFNUID(byte[] uid) {
        BuildConfig = ($$a + 31) % 128;
        boolean odd = ($$a + 31) % 2 != 0;
        if (!odd) {
            // The UID to test is supplied by the caller; this method does not read it from the
            // card.
            boolean fnuid = AndroidApduHandler.isFNUID(uid);
            $$a = (BuildConfig + 23) % 128;
            boolean oddAfter = (BuildConfig + 23) % 2 != 0;
            if (!oddAfter) {
                int fault = 99 / 0;
            }

            return fnuid;
        } else {
            AndroidApduHandler.isFNUID(uid);
            throw null;
        }
    }

    @Override
    public boolean isRandomUID(byte[] uid) {
        $$a = (BuildConfig + 29) % 128;
        boolean odd = (BuildConfig + 29) % 2 != 0;
        // Like transceive, the forwarding path runs on an odd sum, e.g. BuildConfig 56 gives 85.
        if (odd) {
            boolean randomUid = AndroidApduHandler.isRandomUID(uid);
            $$a = (BuildConfig + 13) % 128;
            boolean oddAfter = (BuildConfig + 13) % 2 != 0;
            if (!oddAfter) {
                int fault = 66 / 0;
            }

            return randomUid;
        } else {
            AndroidApduHandler.isRandomUID(uid);
            throw null;
        }
    }

    @Override
    public void switchToSL3(IKeyData key) {
        $$a = (BuildConfig + 3) % 128;
        boolean odd = (BuildConfig + 3) % 2 != 0;
        // Whole-card switch with only the card key, as opposed to the sector variants below, which
        // also take per-sector keys.
        Base64.switchToSL3(key);
        $$a = (BuildConfig + 47) % 128;
        boolean evenAfter = (BuildConfig + 47) % 2 == 0;
        if (evenAfter) {
            throw null;
        }
    }

    @Override
    public IPlus.SubType getPlusType() {
        $$a = (BuildConfig + 109) % 128;
        boolean odd = (BuildConfig + 109) % 2 != 0;
        // The sub-type is not read from the card here, so UNKNOWN is the only value this method
        // returns.
        IPlus.SubType subType = IPlus.SubType.UNKNOWN;
        BuildConfig = ($$a + 67) % 128;
        boolean oddAfter = ($$a + 67) % 2 != 0;
        if (oddAfter) {
            throw null;
        }

        return subType;
    }

    @Override
    public boolean doOriginalityCheck(IKeyData key) {
        $$a = (BuildConfig + 15) % 128;
        boolean odd = (BuildConfig + 15) % 2 != 0;
        if (odd) {
            // A null key is rejected with UsageException before any card traffic; a non-null key
            // goes to u2ce.getReader with the fixed arguments true, 36868 and an empty byte array.
            if (key == null) {
                // With size 0 and an UNSPECIFIED (0) measure spec, View.resolveSize returns 0, so
                // the decoder is asked for 39 chars.
                int offset = View.resolveSize(0, 0);
                String message = $$a("", 39 - offset);
                throw new UsageException(message.intern());
            } else {
                Base64.getReader(true, key, 36868, new byte[0]);
                $$a = (BuildConfig + 59) % 128;
                boolean oddAfter = (BuildConfig + 59) % 2 != 0;
                // Returns true whenever the u2ce call completes, so a failed check can surface
                // only as an exception from u2ce, never as false.
                return true;
            }
        } else {
            throw null;
        }
    }

    @Override
    public void sectorSwitchToSL3(IKeyData key, Map<Integer, IKeyData> sectorKeys) {
        $$a = (BuildConfig + 37) % 128;
        boolean odd = (BuildConfig + 37) % 2 != 0;
        if (!odd) {
            // The card key and the map of sector numbers to sector keys are passed together; which
            // sectors switch depends on the map's entries.
            Base64.getReader(key, sectorKeys);
            throw null;
        }

        Base64.getReader(key, sectorKeys);
    }

    @Override
    public void sectorSwitchToSL3(IKeyData key, int sectorIndex, IKeyData sectorKey) {
        BuildConfig = ($$a + 43) % 128;
        boolean odd = ($$a + 43) % 2 != 0;
        if (odd) {
            // Single-sector form: one sector index and its key, with the card key.
            Base64.getReader(key, sectorIndex, sectorKey);
            int fault = 5 / 0;
        } else {
            Base64.getReader(key, sectorIndex, sectorKey);
        }

        $$a = (BuildConfig + 49) % 128;
        boolean oddAfter = (BuildConfig + 49) % 2 != 0;
        if (!oddAfter) {
            int fault = 55 / 0;
        }
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData key, Map<Integer, IKeyData> sectorKeys) {
        $$a = (BuildConfig + 95) % 128;
        boolean odd = (BuildConfig + 95) % 2 != 0;
        // AndroidApduHandler here is a method of u2ce, not this class's IMFClassic field; it
        // handles the mixed SL1/SL3 switch for the mapped sectors.
        Base64.AndroidApduHandler(key, sectorKeys);
        $$a = (BuildConfig + 47) % 128;
        boolean oddAfter = (BuildConfig + 47) % 2 != 0;
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData key, int sectorIndex, IKeyData sectorKey) {
        $$a = (BuildConfig + 9) % 128;
        boolean even = (BuildConfig + 9) % 2 == 0;
        if (!even) {
            // Single-sector form of the mixed switch, using the three-argument u2ce overload.
            Base64.AndroidApduHandler(key, sectorIndex, sectorKey);
            BuildConfig = ($$a + 103) % 128;
            boolean oddAfter = ($$a + 103) % 2 != 0;
        } else {
            Base64.AndroidApduHandler(key, sectorIndex, sectorKey);
            throw null;
        }
    }

    @Override
    public byte[] getVersion() {
        BuildConfig = ($$a + 57) % 128;
        boolean odd = ($$a + 57) % 2 != 0;
        // Version bytes come from u2ce; the IMFClassic is not involved.
        byte[] version = Base64.getVersion();
        BuildConfig = ($$a + 21) % 128;
        boolean oddAfter = ($$a + 21) % 2 != 0;
        return version;
    }

    @Override
    public void enableLayer4Activation() {
        $$a = (BuildConfig + 59) % 128;
        boolean even = (BuildConfig + 59) % 2 == 0;
        if (!even) {
            // The u2ce method names do not match the operations: encode enables layer-4
            // activation, CARDPLATFORM disables it and Base64 activates it.
            Base64.encode();
        } else {
            Base64.encode();
            int fault = 48 / 0;
        }
    }

    @Override
    public void disableLayer4Activation() {
        $$a = (BuildConfig + 27) % 128;
        boolean odd = (BuildConfig + 27) % 2 != 0;
        Base64.CARDPLATFORM();
        $$a = (BuildConfig + 89) % 128;
        boolean oddAfter = (BuildConfig + 89) % 2 != 0;
        if (!oddAfter) {
            throw null;
        }
    }

    @Override
    public byte[] activateLayer4() {
        $$a = (BuildConfig + 17) % 128;
        boolean odd = (BuildConfig + 17) % 2 != 0;
        if (odd) {
            // The activation response is returned as u2ce gives it.
            byte[] response = Base64.Base64();
            return response;
        } else {
            Base64.Base64();
            throw null;
        }
    }

    @Override
    public IPlusEV1SL3 getSL3SectorHelper() {
        $$a = (BuildConfig + 39) % 128;
        boolean odd = (BuildConfig + 39) % 2 != 0;
        // u2ce must implement IPlusEV1SL3 for this return to compile; the helper is the same
        // object, not a new one.
        u2ce helper = Base64;
        $$a = (BuildConfig + 45) % 128;
        boolean oddAfter = (BuildConfig + 45) % 2 != 0;
        if (!oddAfter) {
            throw null;
        }

        return helper;
    }

    @Override
    public void proximityCheck(IKeyData key, int option) {
        $$a = (BuildConfig + 79) % 128;
        boolean odd = (BuildConfig + 79) % 2 != 0;
        if (!odd) {
            // Key and option go to u2ce unchanged; this class gives the option no meaning of its
            // own.
            Base64.proximityCheck(key, option);
            int fault = 81 / 0;
        } else {
            Base64.proximityCheck(key, option);
        }
    }

    @Override
    public void isoSelect(byte[] applicationId, IKeyData key) {
        $$a = (BuildConfig + 21) % 128;
        boolean odd = (BuildConfig + 21) % 2 != 0;
        // The application identifier and key are forwarded together, so selection and any key use
        // happen inside u2ce.
        Base64.isoSelect(applicationId, key);
        BuildConfig = ($$a + 15) % 128;
        boolean oddAfter = ($$a + 15) % 2 != 0;
    }

    @Override
    public void isoExternalAuthenticate(IKeyData key) {
        BuildConfig = ($$a + 81) % 128;
        boolean odd = ($$a + 81) % 2 != 0;
        Base64.isoExternalAuthenticate(key);
        BuildConfig = ($$a + 29) % 128;
        boolean oddAfter = ($$a + 29) % 2 != 0;
        if (oddAfter) {
            int fault = 95 / 0;
        }
    }

    @Override
    public boolean doOriginalityCheck() {
        $$a = (BuildConfig + 91) % 128;
        boolean odd = (BuildConfig + 91) % 2 != 0;
        // Unlike the keyed overload, this returns u2ce's own boolean, so false is possible here.
        boolean original = Base64.doOriginalityCheck();
        BuildConfig = ($$a + 123) % 128;
        boolean oddAfter = ($$a + 123) % 2 != 0;
        return original;
    }

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher keyed by the static chars above.
    public static String $$a(String encoded, int length) {
        // A null input leaves chars null, and chars.length below then throws NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        // BitCounter.bitCount is a shared static index, so the whole decode holds BitCounter.lock;
        // without it, two decoders would move each other's position.
        synchronized (BitCounter.lock) {
            char[] decoded = new char[chars.length];
            BitCounter.bitCount = 0;

            // Reads two chars per step, so the input length must be even; an odd length pushes
            // chars[bitCount + 1] past the end.
            for (char[] pair = new char[2]; BitCounter.bitCount < chars.length; BitCounter.bitCount += 2) {
                pair[0] = chars[BitCounter.bitCount];
                pair[1] = chars[BitCounter.bitCount + 1];
                // Each pair starts from the same sum, which falls by 40503 per round; sums are
                // ints, but the char compound assignments keep only the low 16 bits.
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    // By Java precedence this is ((p0 << 4) + getReader) ^ (p0 + sum) ^ ((p0 >>>
                    // 5) + encode), taken from the second char; the next line does the same to the
                    // first char using the updated second.
                    pair[1] -= (pair[0] << 4) + getReader ^ pair[0] + sum ^ (pair[0] >>> 5) + encode;
                    pair[0] -= (pair[1] << 4) + apduExchange ^ pair[1] + sum ^ (pair[1] >>> 5) + decode;
                    sum -= 40503;
                }

                decoded[BitCounter.bitCount] = pair[0];
                decoded[BitCounter.bitCount + 1] = pair[1];
            }

            // Only the first length chars are returned, so a trailing char added to reach an even
            // count can be dropped; a length above the decoded size makes the String constructor
            // throw StringIndexOutOfBoundsException.
            return new String(decoded, 0, length);
        }
    }
}
