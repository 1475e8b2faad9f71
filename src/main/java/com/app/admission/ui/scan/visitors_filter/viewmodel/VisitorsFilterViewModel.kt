/*
 * Holds the state of a visitor filter screen and turns it into a saved filter. On creation it
 * loads the stored filter from the manager and publishes its hours-mode flag, hour count,
 * formatted dates and access type as LiveData. The date pickers get their limits from the
 * constraint methods, which read the raw millisecond fields selectedStartDate and selectedEndDate.
 * validate checks the chosen mode and then writes a new model back through the manager. The
 * setters, constraint methods and validate all share those raw fields, with DEFAULT_TIME meaning
 * nothing is chosen.
 */
package com.app.admission.ui.scan.visitors_filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.scan.visitors_filter.VisitorsFilterManager
import com.app.admission.ui.scan.visitors_filter.enums.FilterValidation
import com.app.admission.ui.scan.visitors_filter.model.datamodel.VisitorsFilterModel
import com.app.admission.utils.getFormattedDate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class VisitorsFilterViewModel @Inject constructor(
    private val filterManager: VisitorsFilterManager
) : BaseViewModel() {

    private val _isWithinLastHours = MutableLiveData<Boolean>()
    val isWithinLastHours: LiveData<Boolean> get() = _isWithinLastHours

    private val _withinLastHours = MutableLiveData<Int>()
    val withinLastHours: LiveData<Int> get() = _withinLastHours

    private val _startDate = MutableLiveData<String>()
    val startDate: LiveData<String> get() = _startDate

    private val _endDate = MutableLiveData<String>()
    val endDate: LiveData<String> get() = _endDate

    private val _accessType = MutableLiveData<String>()
    val accessType: LiveData<String> get() = _accessType

    /**
     * Raw epoch milliseconds behind the formatted LiveData strings; the constraint methods compare
     * them to DEFAULT_TIME to tell whether a side of the range is set.
     */
    private var selectedStartDate = DEFAULT_TIME
    private var selectedEndDate = DEFAULT_TIME

    init {
        viewModelScope.launch {
            val data = filterManager.filterData
            _isWithinLastHours.value = data.isWithinLastHours
            _withinLastHours.value = data.hours
            // Dates are restored only in date-range mode; in hours mode validate computes them
            // fresh from the current time.
            if (!data.isWithinLastHours) {
                setStartDate(data.startDate)
                setEndDate(data.endDate)
            }
            _accessType.value = data.accessType
        }
    }

    fun updateHours(isInc: Boolean): Job =
        viewModelScope.launch {
            // Relies on init having set the hour count. The count stays within 1..24, so
            // incrementing 24 leaves 24 and decrementing 1 leaves 1.
            var value = _withinLastHours.value!!
            if (isInc) {
                if (value < 24) _withinLastHours.value = ++value
            } else {
                if (value > 1) _withinLastHours.value = --value
            }
        }

    fun clearDates(): Job =
        viewModelScope.launch {
            selectedStartDate = DEFAULT_TIME
            selectedEndDate = DEFAULT_TIME
            // Empty strings are what validate treats as an unset date.
            _startDate.value = ""
            _endDate.value = ""
        }

    fun setStartDate(date: Long): Job =
        viewModelScope.launch {
            selectedStartDate = date
            _startDate.value = selectedStartDate.getFormattedDate()
        }

    fun setEndDate(date: Long) {
        selectedEndDate = date
        _endDate.value = selectedEndDate.getFormattedDate()
    }

    // Renamed on the JVM to avoid clashing with the startDate LiveData getter
    @JvmName("getStartDate_2")
    fun getStartDate() = selectedStartDate

    @JvmName("getEndDate_2")
    fun getEndDate() = selectedEndDate

    /**
     * The start may not fall after the chosen end, or after today if no end is chosen yet.
     */
    fun getStartDateConstraints(): CalendarConstraints {
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        if (selectedEndDate == DEFAULT_TIME) {
            calendarConstraintsBuilder.setValidator(
                DateValidatorPointBackward.now()
            )
        } else {
            calendarConstraintsBuilder.setValidator(
                DateValidatorPointBackward.before(selectedEndDate)
            )
        }
        return calendarConstraintsBuilder.build()
    }

    fun getEndDateConstraints(): CalendarConstraints {
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        if (selectedStartDate == DEFAULT_TIME) {
            calendarConstraintsBuilder.setValidator(
                DateValidatorPointBackward.now()
            )
        } else {
            // allOf requires both checks to pass, so the end is limited to the span from the
            // chosen start up to today.
            val validators = arrayListOf<CalendarConstraints.DateValidator>().apply {
                add(DateValidatorPointForward.from(selectedStartDate))
                add(DateValidatorPointBackward.now())
            }
            calendarConstraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))
        }
        return calendarConstraintsBuilder.build()
    }

    fun validate(
        isWithinLastHours: Boolean,
        hours: Int,
        startDate: String,
        endDate: String,
        accessType: String
    ): FilterValidation {
        // launch on viewModelScope starts at once when called on the main thread, so the raw
        // fields are updated before the model below reads them.
        if (isWithinLastHours) {
            setWithinLastHours(hours)
        } else {
            // Checks the strings passed in, not the raw fields, so a date that is shown but was
            // never set still fails here.
            if (startDate.isEmpty()) return FilterValidation.START_DATE_EMPTY
            if (endDate.isEmpty()) return FilterValidation.END_DATE_EMPTY
        }
        saveFilterData(
            VisitorsFilterModel(
                isWithinLastHours = isWithinLastHours,
                hours = hours,
                startDate = selectedStartDate,
                endDate = selectedEndDate,
                accessType = accessType
            )
        )
        return FilterValidation.VALID
    }

    private fun saveFilterData(filterModel: VisitorsFilterModel): Job =
        viewModelScope.launch {
            filterManager.setFilterData(filterModel)
        }

    /**
     * Builds the range backwards from now: with hours = 6 at 14:00, the end is 14:00 and the start
     * is 08:00.
     */
    fun setWithinLastHours(hours: Int): Job =
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            selectedEndDate = calendar.timeInMillis
            calendar.add(Calendar.HOUR, -hours)
            selectedStartDate = calendar.timeInMillis
        }

    companion object {
        /**
         * Equals the upper limit that updateHours allows.
         */
        const val DEFAULT_HOURS = 24
        const val DEFAULT_TIME = -1L
    }
}
