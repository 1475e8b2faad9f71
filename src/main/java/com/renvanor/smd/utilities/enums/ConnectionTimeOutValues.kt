/*
 * Maps a stored timeout id to its label string resource and its length in seconds; an id that
 * matches no entry falls back to SEC_30.
 */
package com.renvanor.smd.utilities.enums

import com.renvanor.smd.R

enum class ConnectionTimeOutValues(val id: Int, val value: Int, val sec: Int) {
    SEC_30(0,R.string.sec_30, 30),
    MIN_1(1,R.string.min_1, 60),
    MIN_2(2,R.string.min_2, 120);

    companion object {

        fun getValueFromId(id: Int): Int {
            var value = SEC_30.value
            for (x in values()) {
                if (x.id == id) {
                    value = x.value
                }
            }
            return value
        }

        fun getSecFromId(id: Int): Int {
            // Id 2 yields 120 seconds, while id 5 matches nothing and keeps the default of 30.
            var second = SEC_30.sec
            for (x in values()) {
                if (x.id == id) {
                    second = x.sec
                }
            }
            return second
        }

    }

}
