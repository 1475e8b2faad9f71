/*
 * Fixed set of reason codes, each pairing a numeric id with a string resource and a validity flag
 * that starts true. The id, name and flag are mutable on the shared enum constants, so a setter
 * changes that constant for every caller in the process, and resetEnum sets every flag back to
 * true. Lookup by id scans the constants. Parcelable support writes all three values but restores
 * only which constant it was.
 */
package com.renvanor.smd.webservicecalls.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvanor.smd.R;

public enum InvalidReasons implements Parcelable {


    /**
     * Ids 0 to 22 follow declaration order, so each id currently equals the constant's ordinal;
     * lookup still goes by the id field, not the ordinal.
     */
    InactiveSubscription(0, R.string.valid_activeSubscription, true),
    InactiveSetting(1, R.string.valid_activeSetting, true),
    InvalidTurns(2, R.string.valid_Turns, true),
    InvalidTurnsPerPeriod(3, R.string.valid_TurnsPerPeriod, true),
    InvalidPeriod(4, R.string.valid_Period, true),
    InvalidHolidayCalendar(5, R.string.valid_HolidayCalendar, true),
    InvalidSubscriptionCalendar(6, R.string.valid_SubscriptionCalendar, true),
    InvalidActivation(7, R.string.valid_activation, true),
    InvalidSubscriptionMinutes(8, R.string.valid_SubscriptionMinutes, true),
    InvalidLinkedExposition(9, R.string.valid_LinkedExpoistion, true),
    HallForSubscriptionIsInvalid(10, R.string.valid_hallForSubscription, true),
    ReservationForSubscriptionIsInvalid(11, R.string.valid_reservationForSubscription, true),
    TimeIsInvalid(12, R.string.invalid_time, true),
    InvalidAccessGroupCalendar(13, R.string.valid_AccessGroupCalendar, true),
    InvalidAntiPassBack(14, R.string.valid_AntiPassBack, true),
    InvalidChipKnip(15, R.string.valid_ChipKnip, true),
    InvalidCredits(16, R.string.valid_Credits, true),
    InvalidMaxTime(17, R.string.valid_MaxTime, true),
    InvalidMinTime(18, R.string.valid_MinTime, true),
    InvalidCollectionContract(19, R.string.collection_contract, true),
    DigitalWalletHasOutstandingCredit(20, R.string.digi_wallet_outstanding_limit,true),

    DigitalWalletHasInsufficientBalance(21, R.string.digi_wallet_sufficient_bal,true),

    DigitalWalletNotFoundForOverdueMinutes(22, R.string.digi_wallet_overdue_minutes,true);


    private int reasonId;
    private int reasonNameId;
    private boolean isReasonValid;

    InvalidReasons(int invalidReasonId, int reasonNameId, boolean isReasonValid) {
        this.isReasonValid = isReasonValid;
        this.reasonId = invalidReasonId;
        this.reasonNameId = reasonNameId;
    }

    /**
     * Rebuilds a value by id: a parcel holding 16 gives InvalidCredits. The stored name id and
     * flag are skipped, so the constant keeps its current in-process values, and an unknown id
     * yields null.
     */
    public static final Creator<InvalidReasons> CREATOR = new Creator<InvalidReasons>() {
        @Override
        public InvalidReasons createFromParcel(Parcel in) {
            // Read in the same order writeToParcel writes: name id, reason id, valid flag
            in.readInt();
            InvalidReasons reason = getInvalidReasonForId(in.readInt());
            in.readByte();
            return reason;
        }

        @Override
        public InvalidReasons[] newArray(int size) {
            return new InvalidReasons[size];
        }
    };

    public int getReasonNameId() {
        return reasonNameId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public boolean isReasonValid() {
        return isReasonValid;
    }

    public void setReasonNameId(int reasonNameId) {
        this.reasonNameId = reasonNameId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonValid(boolean reasonValid) {
        isReasonValid = reasonValid;
    }


    /**
     * Linear scan over values() comparing the current reasonId, so an id changed with setReasonId
     * is found under its new value; with duplicate ids the first declared wins, and no match
     * returns null.
     */
    public static InvalidReasons getInvalidReasonForId( int reasonId) {
        InvalidReasons[] invalidReasons =   InvalidReasons.values();
        for(InvalidReasons invalidReason : invalidReasons)     {

            if(invalidReason.getReasonId() == reasonId)
                return invalidReason;
        }
        return null;
    }

    /**
     * Sets every constant's flag to true and always returns null.
     */
    public static InvalidReasons  resetEnum()
    {
        InvalidReasons[] invalidReasons = InvalidReasons.values();
        for(InvalidReasons invalidReason : invalidReasons)     {
            invalidReason.setReasonValid(true);
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with createFromParcel; the flag goes as one byte, 1 or 0.
        dest.writeInt(this.reasonNameId);
        dest.writeInt(this.reasonId);
        dest.writeByte(this.isReasonValid ? (byte) 1 : (byte) 0);
    }
}
