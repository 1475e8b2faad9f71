/*
 * Holds the visitor list's sort and filter choices; every field except date has an empty default,
 * so date must be given.
 */
package com.renvanor.smd.webservicecalls.request

data class TodaysVisitorFilterModel(
    var sortByName: String = "",
    var sortByDuration: String = "",
    var filterByDuration: String = "",
    var access: String = "",
    var date: Int,
    var betweenTime: String = ""
)
