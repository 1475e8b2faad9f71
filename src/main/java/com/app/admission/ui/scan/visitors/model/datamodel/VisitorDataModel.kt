/*
 * Sealed item type, either a date string or one subscription log, so a when over it is exhaustive.
 */
package com.app.admission.ui.scan.visitors.model.datamodel

import com.app.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog

sealed class VisitorDataModel {
    data class Date(
        val date: String
    ) : VisitorDataModel()

    data class Visitor(
        val log: SubscriptionLog
    ) : VisitorDataModel()
}
