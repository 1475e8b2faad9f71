package com.app.admission.ui.scan.visitors.model.datamodel.response

/**
 * A visitor's name ("first", "last", ...) is the same JSON object as the name of
 * TodaysVisitorsResponsePerson.
 */
typealias Name = TodaysVisitorsResponseName
