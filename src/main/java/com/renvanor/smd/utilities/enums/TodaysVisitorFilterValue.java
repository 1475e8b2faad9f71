/*
 * Filter choices for today's visitors, each with an id and a label string resource; callers
 * compare getId themselves.
 */
package com.renvanor.smd.utilities.enums;

import com.renvanor.smd.R;

public enum TodaysVisitorFilterValue {

    LAST_1_HOUR(1, R.string.last_1_hour),
    LAST_2_HOUR(2, R.string.last_2_hour),
    LAST_3_HOUR(3, R.string.last_3_hour),
    LAST_12_HOUR(4, R.string.last_12_hour),
    /**
     * Its id is 24 rather than the next number in sequence, so the ids are not contiguous.
     */
    LAST_24_HOUR(24, R.string.last_24_hour),
    ONE_DAY(5, R.string.one_day),
    CUSTOM(6, R.string.custom);

    public int value;
    public int id;


    TodaysVisitorFilterValue(int id, int value) {
        this.value = value;
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return id;
    }



}
