/*
 * Enumerates reasons a subscription or access check can be refused, each paired with a fixed
 * integer code running from 0 to 19 in declaration order.
 */
package com.renvanor.smd.webservicecalls;

public enum InvalidReasonType {
    InactiveSubscription(0),
    InactiveSetting(1),
    InvalidTurns(2),
    InvalidTurnsPerPeriod(3),
    InvalidPeriod(4),
    InvalidHolidayCalendar(5),
    InvalidSubscriptionCalendar(6),
    InvalidActivation(7),
    InvalidSubscriptionMinutes(8),
    InvalidLinkedExposition(9),
    HallForSubscriptionIsInvalid(10),
    ReservationForSubscriptionIsInvalid(11),
    TimeIsInvalid(12),
    InvalidAccessGroupCalendar(13),
    InvalidAntiPassBack(14),
    InvalidChipKnip(15),
    InvalidCredits(16),
    InvalidMaxTime(17),
    InvalidMinTime(18),
    InvalidCollectionContract(19);

    /**
     * Code carried by each constant and returned by getValue; because codes run 0 to 19 with no
     * gaps, it equals ordinal().
     */
    public int value;

    private InvalidReasonType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
