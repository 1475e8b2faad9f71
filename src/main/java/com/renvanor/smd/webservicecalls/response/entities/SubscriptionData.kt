/*
 * Holds one subscription's details as a Serializable object. The twelve-argument constructor fills
 * the core fields. Those fields have private setters, so no code outside the class can change them
 * after construction. Validity, selection, remaining counts, invalid reasons and exposition
 * details stay publicly writable for later steps.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.ExpositionDetailsNew

import java.io.Serializable
import java.util.Date

class SubscriptionData : Serializable {
    var subId: String? = null
        private set
    var subName: String? = null
        private set
    var turn: String? = null
        private set
    var subEndDate: String? = null
        private set
    var subPriceGroup: String? = null
        private set
    /**
     * Defaults to false when the no-argument constructor is used.
     */
    var isTurnRemain: Boolean = false
        private set
    var isPeriod: Boolean = false
        private set
    var endDate: Date? = null
        private set
    var lastEntryDate: String? = null
        private set
    var extraInfo1: String? = null
    var extraInfo2: String? = null
    var extraInfo3: String? = null
    /**
     * Starts as an empty list rather than null, so reasons can be appended without a null check.
     */
    var invalidSubReasonData: ArrayList<InvalidSubscriptionReasonsData> =
        ArrayList<InvalidSubscriptionReasonsData>()
    var expositionDetails: ExpositionDetailsNew? = null
    var creationDate: String? = null
    var isValid = false
    var isSelected = false
    private var personCardId: String? = null
    /**
     * The remaining counts start at 0, and neither constructor sets them.
     */
    var remainingDays: Long = 0
    var remainingTurns: Long = 0
    var remainingTurnsPerPeriod: Long = 0

    constructor()

    /**
     * subTurn is stored in turn, and extrainfo1 to extrainfo3 go to extraInfo1 to extraInfo3.
     * Fields outside this parameter list, such as creationDate and isValid, keep their defaults.
     */
    constructor(
        subId: String?,
        subName: String?,
        subTurn: String?,
        subEndDate: String?,
        subPriceGroup: String?,
        isTurnRemain: Boolean,
        isPeriod: Boolean,
        endDate: Date?,
        lastEntryDate: String?,
        extrainfo1: String?,
        extrainfo2: String?,
        extrainfo3: String?
    ) {
        this.subId = subId
        this.subName = subName
        this.turn = subTurn
        this.subEndDate = subEndDate
        this.subPriceGroup = subPriceGroup
        this.isTurnRemain = isTurnRemain
        this.isPeriod = isPeriod
        this.extraInfo1 = extrainfo1
        this.extraInfo2 = extrainfo2
        this.extraInfo3 = extrainfo3
        this.endDate = endDate
        this.lastEntryDate = lastEntryDate
    }
}
