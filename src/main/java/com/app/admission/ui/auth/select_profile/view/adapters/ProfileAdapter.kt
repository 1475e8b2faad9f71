/*
 * Lists profiles with their name, initials and an icon for each configured platform, and passes
 * taps to one optional listener. Click handlers are attached once per holder when it is created.
 * They find the entity through the holder's current adapter position, so they stay correct after
 * diffing moves rows. The row's action button opens a popup with edit and delete, placed left of
 * the button and flipped above it near the bottom of the screen. Until setOnProfileClickListener
 * is called, taps do nothing.
 */
package com.app.admission.ui.auth.select_profile.view.adapters

import android.view.Gravity.BOTTOM
import android.view.Gravity.START
import android.view.Gravity.TOP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.app.admission.di.room.entity.ProfileEntity
import com.app.admission.ui.auth.select_profile.view.listeners.OnProfileItemClickListener
import com.app.admission.utils.asInitials
import com.renvanor.smd.R
import com.renvanor.smd.databinding.ItemProfileBinding
import com.renvanor.smd.databinding.ItemSelectProfileMenuBinding

import javax.inject.Inject

class ProfileAdapter @Inject constructor() :
    ListAdapter<ProfileEntity, ProfileAdapter.ViewHolder>(diffCallback) {

    private var listener: OnProfileItemClickListener? = null

    class ViewHolder(val binding: ItemProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(profileEntity: ProfileEntity) {
            binding.tvUserName.text = profileEntity.name
            binding.tvProfileInitials.text = profileEntity.name.asInitials()
            binding.ivProfileRecreatex.isVisible = profileEntity.isRcxConfigured
            binding.ivProfileEnviso.isVisible = profileEntity.isEnvisoConfigured
        }
    }

    companion object {
        /**
         * Rows are matched by _id and redrawn only when the entities differ by equals, so changed
         * data under the same _id updates that row instead of removing and inserting it.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ProfileEntity>() {
            override fun areItemsTheSame(
                oldItem: ProfileEntity,
                newItem: ProfileEntity
            ): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(
                oldItem: ProfileEntity,
                newItem: ProfileEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        setListeners(holder.binding, holder)
        return holder
    }

    private fun setListeners(
        binding: ItemProfileBinding,
        holder: ViewHolder
    ) {

        binding.root.setOnClickListener {
            // getOrNull absorbs NO_POSITION (-1) while a row is being removed, so a stale tap is
            // ignored instead of throwing.
            currentList.getOrNull(holder.adapterPosition)?.let { listener?.onProfileItemClicked(it) }
        }

        binding.btnActionMenu.setOnClickListener {
            currentList.getOrNull(holder.adapterPosition)?.let { entity -> showMenuPopup(it, entity) }
        }
    }

    private fun showMenuPopup(menuView: View, profileEntity: ProfileEntity) {

        val binding = ItemSelectProfileMenuBinding.inflate(
            LayoutInflater.from(
                menuView.context
            )
        )

        // Measuring first makes measuredWidth and measuredHeight available for the offsets below.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Declared before the popup exists so the button handlers can dismiss it; it is assigned
        // before the popup is shown.
        var menuPopupWindow: PopupWindow? = null

        binding.btnEdit.setOnClickListener {
            menuPopupWindow?.dismiss()
            listener?.onProfileMenuEditClicked(profileEntity)
        }

        binding.btnDelete.setOnClickListener {
            menuPopupWindow?.dismiss()
            listener?.onProfileMenuDeleteClicked(profileEntity)
        }

        // Shifts the popup left so its right edge lands dp_15 right of the button centre. For
        // example, a 300px menu over a 100px button with dp_15 at 45px gives -(300 - 50 - 45) =
        // -205.
        val xOffset =
            -(binding.root.measuredWidth - menuView.width / 2 - menuView.resources.getDimensionPixelSize(
                R.dimen.dp_15
            ))

        val location = IntArray(2)
        menuView.getLocationInWindow(location)

        val locationY = location[1]
        // On a 2000px-high display this is 1500, so an anchor whose top lies below y 1500 in the
        // window opens the menu upward.
        val threshold = menuView.resources.displayMetrics.heightPixels * 3 / 4

        menuPopupWindow = PopupWindow(
            binding.root,
            WRAP_CONTENT,
            WRAP_CONTENT,
            true
        ).apply {
            elevation = menuView.resources.getDimension(R.dimen.dp_10).toFloat()
        }

        // Open the menu above the anchor when it sits in the lower quarter of the screen
        if (locationY > threshold) {
            // The negative y offset lifts the popup by its own height plus the anchor's height, so
            // it sits just above the button.
            menuPopupWindow.showAsDropDown(
                menuView,
                xOffset,
                -(binding.root.measuredHeight + menuView.height),
                TOP or START
            )
        } else {
            menuPopupWindow.showAsDropDown(menuView, xOffset, 0, BOTTOM or START)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun setOnProfileClickListener(listener: OnProfileItemClickListener) {
        this.listener = listener
    }
}
