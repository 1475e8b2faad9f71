/*
 * Drives a visitor filter screen where the user chooses either a window of the last N hours or a
 * start and end date range, plus an access type, then confirms from the toolbar. The filter values
 * are held in VisitorsFilterViewModel. User actions are pushed into it, and its LiveData is
 * mirrored back into the views. The two mode radio buttons are kept exclusive by their own
 * listeners. Those listeners skip their work when the button's tag is ListenerBypass, and updates
 * made in code go through setCheckedSilently. Dates come from a MaterialDatePicker whose confirmed
 * selection is handed to the view model.
 */
package com.app.admission.ui.scan.visitors_filter.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.scan.visitors_filter.enums.FilterValidation
import com.app.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel
import com.app.admission.utils.ListenerBypass
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.setCheckedSilently
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentVisitorsFilterBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisitorsFilterFragment : Hilt_VisitorsFilterFragment<FragmentVisitorsFilterBinding>(FragmentVisitorsFilterBinding::inflate) {

  val visitorsFilterViewModel by viewModels<VisitorsFilterViewModel>()

  override fun setToolbar() {
    changeNavBarColor()
  }

  override fun createMenu() {
    super.createMenu()
    menuHost.addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Add menu items here
        menuInflater.inflate(R.menu.menu_filter_visitors, menu)
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Handle the menu selection
        when (menuItem.itemId) {
          R.id.action_done -> validateFilters()
        }

        // Returning false leaves the item reported as not consumed, even after the done action
        // ran.
        return false
      }
    }, viewLifecycleOwner, Lifecycle.State.STARTED)
  }

  fun validateFilters() {
    // The same two strings are mapped back in the accessType observer, where any other value,
    // including this empty one, checks rbAll.
    val accessType = when (mBinding.rgAccessType.checkedRadioButtonId) {
      mBinding.rbAccessDenied.id -> "NoAccess"
      mBinding.rbAccessGranted.id -> "Access"
      else -> ""
    }

    // The hours text is parsed as an integer and is the text written by the withinLastHours
    // observer.
    when (
      visitorsFilterViewModel.validate(
        mBinding.rbWithinLast.isChecked,
        Integer.parseInt(mBinding.tvWithinLastHours.text.toString()),
        mBinding.tvDateStart.text.toString(),
        mBinding.tvDateEnd.text.toString(),
        accessType
      )
    ) {
      // Only VALID leaves the screen. Results other than the two empty-date cases fall into the
      // else branch with no message.
      FilterValidation.VALID -> {
        goBack()
      }

      FilterValidation.START_DATE_EMPTY -> {
        showToastMessage(getString(R.string.select_start_date))
      }

      FilterValidation.END_DATE_EMPTY -> {
        showToastMessage(getString(R.string.select_end_date))
      }

      else -> {}
    }
  }

  override fun setListeners() {

    mBinding.rbWithinLast.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Switching to the hour window empties both the shown dates and the dates stored in the
        // view model.
        if (button.tag != ListenerBypass) {
          mBinding.rbBetween.setCheckedSilently(false)
          mBinding.tvDateStart.text = ""
          mBinding.tvDateEnd.text = ""
          visitorsFilterViewModel.clearDates()
        }
      }
    })

    mBinding.btnDecHour.setOnClickListener {
      // Checking the hour mode first fires the listener above when the button was not already
      // checked, which clears any chosen date range before the hours change.
      mBinding.rbWithinLast.isChecked = true
      visitorsFilterViewModel.updateHours(false)
    }

    mBinding.btnIncHour.setOnClickListener {
      mBinding.rbWithinLast.isChecked = true
      visitorsFilterViewModel.updateHours(true)
    }

    mBinding.rbBetween.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.tag != ListenerBypass) {
          mBinding.rbWithinLast.setCheckedSilently(false)
          visitorsFilterViewModel.clearDates()
        }
      }
    })

    mBinding.btnStartDate.setOnClickListener {
      // Opening either picker first checks the range mode, so its listener unchecks the hour mode
      // and clears the stored dates.
      mBinding.rbBetween.isChecked = true
      pickDate(
        true,
        getString(R.string.select_start_date),
        visitorsFilterViewModel.getStartDate(),
        visitorsFilterViewModel.getStartDateConstraints()
      ) {
        // The picker passes UTC milliseconds, and the view model's startDate LiveData then updates
        // tvDateStart.
        visitorsFilterViewModel.setStartDate(it)
      }
    }

    mBinding.btnEndDate.setOnClickListener {
      mBinding.rbBetween.isChecked = true
      pickDate(
        false,
        getString(R.string.select_end_date),
        visitorsFilterViewModel.getEndDate(),
        visitorsFilterViewModel.getEndDateConstraints()
      ) {
        visitorsFilterViewModel.setEndDate(it)
      }
    }
  }

  override fun getViewModel(): BaseViewModel {
    return visitorsFilterViewModel
  }

  override fun observeLiveData() {
    super.observeLiveData()

    visitorsFilterViewModel.isWithinLastHours.observe(viewLifecycleOwner) {
      if (it) {
        // Silent checks keep observer updates from running the listeners, which would otherwise
        // clear the dates.
        mBinding.rbWithinLast.setCheckedSilently(true)
      } else {
        mBinding.rbBetween.setCheckedSilently(true)
      }
    }

    visitorsFilterViewModel.withinLastHours.observe(viewLifecycleOwner) {
      mBinding.tvWithinLastHours.text = it.toString()
    }

    visitorsFilterViewModel.startDate.observe(viewLifecycleOwner) {
      mBinding.tvDateStart.text = it
    }

    visitorsFilterViewModel.endDate.observe(viewLifecycleOwner) {
      mBinding.tvDateEnd.text = it
    }

    visitorsFilterViewModel.accessType.observe(viewLifecycleOwner) {
      mBinding.rgAccessType.check(
        when (it) {
          "NoAccess" -> mBinding.rbAccessDenied.id
          "Access" -> mBinding.rbAccessGranted.id
          else -> mBinding.rbAll.id
        }
      )
    }
  }

  fun pickDate(
    isStartDate: Boolean,
    title: String, currentSelection: Long,
    dateConstraints: CalendarConstraints,
    onDateSelected: (dateMilli: Long) -> Unit
  ) {

    // Create the date picker builder and set the title
    val builder = MaterialDatePicker.Builder.datePicker()
      .setTheme(R.style.DatePicketDefault)
      .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
      .setTitleText(title)
      .setCalendarConstraints(dateConstraints)

    // Without a previous selection, preselect the start of this month (start date) or today (end date)
    currentSelection.let {
      // A value of -1 means no date chosen yet. With no start date chosen, the picker opens on the
      // first day of the current month in UTC; with no end date chosen, it opens on today.
      if (it == -1L) {
        if (isStartDate) {
          builder.setSelection(MaterialDatePicker.thisMonthInUtcMilliseconds())
        } else {
          builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        }
      } else {
        builder.setSelection(currentSelection)
      }
    }

    val datePicker = builder.build()

    // Show the date picker
    datePicker.show(childFragmentManager, "")

    // The callback runs only when the user confirms, so adding it after show still catches the
    // choice.
    datePicker.addOnPositiveButtonClickListener(onDateSelected)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
