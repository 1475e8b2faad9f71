/*
 * Maps numeric types 0 to 4 to subscription utilization kinds; getSubscription returns null for
 * any other type, such as 5.
 */
package com.renvanor.smd.utilities.enums;

public enum SubscriptionUtilization {
    END_DATE(0),
    CREATION_DATE(1),
    REMAINING_TURNS(2),
    REMAINING_DAYS(3),
    REMAINING_TURNS_PER_PERIOD(4);

    public int type;

    SubscriptionUtilization(int type) {
        this.type = type;
    }

    public static SubscriptionUtilization getSubscription(int type) {
        for (SubscriptionUtilization e : values()) {
            if (e.type == type) return e;
        }
        return null;
    }

    public int getType() {
        return this.type;
    }
}
