package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PeripheralNew

/**
 * A card's peripheral ("id", "code", "description", "$type") is the same JSON object as the
 * peripheral of a scanned card.
 */
typealias Peripheral = PeripheralNew
