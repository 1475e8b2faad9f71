package com.renvanor.smd.utilities.enums;

import com.renvanor.smd.R;

/**
 * The order in which an NFC card is read. The id is what is stored under pref_nfc_read_seq and
 * also the option's position in the list; value is the option's label.
 */
public enum NfcPreferences {
    /** Card number first, then the serial number. */
    SEQ_1(0, R.string.nfc_seq_card_number_first),
    /** Serial number first, then the card number. */
    SEQ_2(1, R.string.nfc_seq_serial_number_first);

    private final int id;
    private final int value;

    NfcPreferences(int id, int value) {
        // Stored and used as list positions, so ids must stay 0 and 1 in declaration order.
        this.id = id;
        // A string resource id, not the label text.
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }
}
