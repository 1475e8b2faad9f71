/*
 * Pairs each numeric subscription-log subtype code with an Android string resource that describes
 * it. The enum itself does no lookup, so a caller must search the entries for a matching value to
 * get a reason text.
 */
package com.app.admission.ui.scan.visitors.enums

import com.renvanor.smd.R

/**
 * value is the numeric code, and reasonDescription is an R.string resource ID that needs a Context
 * or Resources to become text. Declaration order is not numeric: codes 3 to 9 come last, after
 * SubscriptionLogSubType37, so ordinal never equals value past the first entry and matching must
 * use value. No entry has value 18, 29 or 36.
 */
enum class NoAccessReasons(val value : Int, val reasonDescription : Int) {
    SubscriptionLogSubType0(0, R.string.membership_not_active),
    SubscriptionLogSubType1(1, R.string.invalid_session),
    SubscriptionLogSubType2(2, R.string.invalid_period),
    SubscriptionLogSubType10(10,R.string.too_much_session),
    SubscriptionLogSubType11(11, R.string.duration_exceed),
    SubscriptionLogSubType12(12, R.string.min_time_invalid),
    SubscriptionLogSubType13(13, R.string.linked_membership_invalid),
    SubscriptionLogSubType14(14, R.string.invalid_booking),
    SubscriptionLogSubType15(15, R.string.booking_is_not_in_the_room_of_reader),
    SubscriptionLogSubType16(16, R.string.insuficiant_credit),
    SubscriptionLogSubType17(17, R.string.e_purse_balance_insufficiant),
    SubscriptionLogSubType19(19,  R.string.invalid_exhibition_visit),
    SubscriptionLogSubType20(20, R.string.copy),
    SubscriptionLogSubType21(21, R.string.movement),
    SubscriptionLogSubType22(22, R.string.extra_incase_of_renewal),
    SubscriptionLogSubType23(23, R.string.offline_pos),
    SubscriptionLogSubType24(24, R.string.invalid_museum_card),
    SubscriptionLogSubType25(25, R.string.invalid_debit_contract),
    SubscriptionLogSubType26(26, R.string.manual_devaluation_batch),
    SubscriptionLogSubType27(27, R.string.linked_wallet_has_outstanding_credit),
    SubscriptionLogSubType28(28, R.string.digital_wallet_has_insufficiant_balance),
    SubscriptionLogSubType30(30, R.string.devaluate_by_other),
    SubscriptionLogSubType31(31, R.string.card_blocked),
    /**
     * Codes 31 and 34 resolve to the same card_blocked text.
     */
    SubscriptionLogSubType34(34, R.string.card_blocked),
    SubscriptionLogSubType35(35, R.string.card_unblocked),
    SubscriptionLogSubType32(32, R.string.subscription_coupled),
    SubscriptionLogSubType33(33, R.string.subscription_uncoupled),
    SubscriptionLogSubType37(37, R.string.devaluate_by_linked_membership),
    SubscriptionLogSubType3(3, R.string.holiday),
    SubscriptionLogSubType4(4, R.string.exclusion_membership),
    SubscriptionLogSubType5(5, R.string.exclusion_calender_access),
    SubscriptionLogSubType6(6, R.string.configuration_inactive),
    SubscriptionLogSubType7(7, R.string.invalid_acess_time),
    SubscriptionLogSubType8(8, R.string.invalid_anti_passback),
    SubscriptionLogSubType9(9,R.string.no_more_session_for_period),
}
