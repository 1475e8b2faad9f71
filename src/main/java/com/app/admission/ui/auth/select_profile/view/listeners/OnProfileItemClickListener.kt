/*
 * Callbacks a profile list raises when a row, or its edit or delete menu item, is picked.
 */
package com.app.admission.ui.auth.select_profile.view.listeners

import com.app.admission.di.room.entity.ProfileEntity

interface OnProfileItemClickListener {

    fun onProfileItemClicked(profileEntity: ProfileEntity)
    fun onProfileMenuEditClicked(profileEntity: ProfileEntity)
    fun onProfileMenuDeleteClicked(profileEntity: ProfileEntity)

}
