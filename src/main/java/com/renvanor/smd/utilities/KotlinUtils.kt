/*
 * Filters and orders subscription lists, with one set of sorts for Subscription and a matching set
 * for SubscriptionData. Each sort returns a new list and leaves its input unchanged. The ascending
 * flag only chooses sortedBy or sortedByDescending on the same key. Both of those are stable, so
 * entries with equal keys keep their input order.
 */
package com.renvanor.smd.utilities

import com.renvanor.smd.webservicecalls.response.entities.Subscription
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData

object KotlinUtils {
    /**
     * Keeps only entries whose isValid is true, in their original order, so an empty input gives
     * an empty list.
     */
    fun getValidSubscriptions(subscriptionData: List<SubscriptionData>): List<SubscriptionData> {
        return subscriptionData.filter { it.isValid }
    }

    fun sortByEndDate(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        return if (ascending) subData.sortedBy { it.endDateFormatted }
        else subData.sortedByDescending { it.endDateFormatted }
    }

    fun sortByCreationDate(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        // The cast lets any creationDate type reach the sort, but a value that is not Comparable
        // throws ClassCastException while sorting.
        return if (ascending) subData.sortedBy { it.creationDate as Comparable<Any> }
        else subData.sortedByDescending { it.creationDate as Comparable<Any> }
    }
    fun sortByRemainingTurns(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        // Example: remainTurns 5, 2, 9 gives 2, 5, 9 ascending and 9, 5, 2 descending; if the key
        // is nullable, nulls come first ascending and last descending.
        return if (ascending) subData.sortedBy { it.remainTurns }
        else subData.sortedByDescending { it.remainTurns }
    }
    fun sortByRemainingDays(subData: List<Subscription>, ascending: Boolean): List<Subscription> {
        return if (ascending) subData.sortedBy { it.remainingDays }
        else subData.sortedByDescending { it.remainingDays }
    }

    fun sortByEndDateSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.endDate }
        else subData.sortedByDescending { it.endDate }
    }

    fun sortByCreationDateSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.creationDate }
        else subData.sortedByDescending { it.creationDate }
    }
    fun sortByRemainingTurnsSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.remainingTurns }
        else subData.sortedByDescending { it.remainingTurns }
    }
    fun sortByRemainingDaysSubData(subData: List<SubscriptionData>, ascending: Boolean): List<SubscriptionData> {
        return if (ascending) subData.sortedBy { it.remainingDays }
        else subData.sortedByDescending { it.remainingDays }
    }
}
