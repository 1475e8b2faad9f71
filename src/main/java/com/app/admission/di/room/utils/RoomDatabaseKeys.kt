/*
 * Holds the name constants for the profile database file and its table.
 */
package com.app.admission.di.room.utils

object RoomDatabaseKeys {

    const val PROFILE_DATABASE = "profile_database"
    const val PROFILE_TABLE = "profile_table"

}
