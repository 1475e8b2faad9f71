/*
 * Screen time-out choices, each with an id, a label string resource and a length in seconds, where
 * NEVER uses -1; the lookups by id fall back to NEVER.
 */
package com.renvanor.smd.utilities.enums;

import com.renvanor.smd.R;

public enum ScreenTimeOutValues {

    SEC_15(1, R.string.sec_15, 15),
    SEC_30(2, R.string.sec_30, 30),
    MIN_1(3, R.string.min_1, 60),
    MIN_2(4, R.string.min_2, 120),
    MIN_5(5, R.string.min_5, 300),
    MIN_10(6, R.string.min_10, 600),
    NEVER(7, R.string.never, -1);

    public int value;
    public int id;

    public int sec;

    ScreenTimeOutValues(int id, int value, int sec) {
        this.value = value;
        this.id = id;
        this.sec = sec;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public int getSec() {
        return sec;
    }

    public static int getValueFromId(int id) {

        int result = NEVER.getValue();
        for (ScreenTimeOutValues s : ScreenTimeOutValues.values()) {
            if (s.getId() == id) {
                result = s.getValue();
            }
        }
        return result;

    }

    /**
     * Id 4 gives 120 seconds; an unknown id such as 0 gives -1, the same as NEVER, so it reads as
     * no time-out.
     */
    public static int getSecFromId(int id) {

        int result = NEVER.getSec();
        for (ScreenTimeOutValues s : ScreenTimeOutValues.values()) {
            if (s.getId() == id) {
                result = s.getSec();
            }
        }
        return result;

    }


}
