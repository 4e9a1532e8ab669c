/*
 * A bottom-sheet calendar dialog lets the user pick one day or a date range inside a fixed window
 * ending today, and reports the chosen period to a DetailingPeriodInterface when it is dismissed.
 * onViewCreated sets up the calendar, a day binder and a month header binder. Day clicks change
 * the shared startDate and endDate fields and a local firstClick flag, then rebind the calendar
 * and refresh the summary text. The day binder paints start, end and in-between cells from those
 * same fields. onDismiss turns whatever selection remains into the result, so the listener is
 * called on every dismissal path if it is set.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.core_application.utils.extensions.showFullScreen
import com.belrevo.core_application.utils.extensions.toast

import java.util.Locale

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.databinding.DialogCalendarPeriodBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreBottomSheetFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing.DetailingPeriodInterface

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

/**
 * Re-created by the system, the dialog has no listener and closes.
 */
class DetailingPeriodDialog(
    private val detailingPeriodInterface: DetailingPeriodInterface? = null,
    private val defaultStartDate: LocalDate = LocalDate.now(),
    private val defaultEndDate: LocalDate = LocalDate.now(),
) :
    BindingCoreBottomSheetFragment<DialogCalendarPeriodBinding>(DialogCalendarPeriodBinding::inflate) {

    /**
     * Both backgrounds are loaded lazily from the same resource; requireContext means first access
     * must happen while the fragment is attached, which the doOnLayout callback and the day binder
     * satisfy.
     */
    private val startBackground by lazy {
        requireContext().getDrawable(R.drawable.calendar_selected_bg) as GradientDrawable
    }
    private val endBackground by lazy {
        requireContext().getDrawable(R.drawable.calendar_selected_bg) as GradientDrawable
    }

    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    /**
     * Captured once when the fragment is constructed; both the selectable window and the
     * no-future-days rule are measured from this value, not from the clock at click time.
     */
    val today = LocalDate.now()
    private lateinit var months: Array<String>
    /**
     * Prints the day without a leading zero, then a two-digit month and a four-digit year.
     */
    private val headerDateFormatter = DateTimeFormatter.ofPattern("d.MM.yyyy")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showFullScreen(super.onCreateDialog(savedInstanceState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener the dialog dismisses itself, but the rest of this setup still runs
        // during this call.
        if (detailingPeriodInterface == null) dismiss()

        sendAnalyticalSimpleEvent("costsCalendarMainUser", this::class.java.name)

        // The month header indexes this array by month number minus one, so it needs twelve
        // entries with January first.
        months = resources.getStringArray(R.array.months)
        viewBinding.calendarView.doOnLayout { calendar ->
            val radius = (calendar.width / 7 / 2).toFloat()
            startBackground.cornerRadius = radius
            endBackground.cornerRadius = radius
        }

        val currentMonth = YearMonth.now()
        // The first scrollable month is the one containing the day CALENDAR_MAX_DAYS (125) days
        // ago, so the earliest selectable day is always reachable.
        val startMonth = today.minusDays(CALENDAR_MAX_DAYS).let {
            YearMonth.of(it.year, it.month)
        }
        // The week start follows the device locale rather than being fixed to Monday or Sunday.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        viewBinding.calendarView.setup(
            startMonth,
            currentMonth,
            firstDayOfWeek
        )
        viewBinding.calendarView.scrollToMonth(currentMonth)

        // true while a start date is picked and the next click sets the end date
        var firstClick = false

        class DayViewContainer(view: View) : ViewContainer(view) {
            /**
             * The binder assigns this before a container is shown, so the click listener can read
             * it without a check.
             */
            lateinit var day: CalendarDay // Will be set when this container is bound.

            val textView = view.findViewById<TextView>(R.id.calendarDayText)
            val bgRoundView = view.findViewById<View>(R.id.bgRoundView)

            init {
                view.setOnClickListener {
                    // A click counts only for days from today minus 125 through today:
                    // isBefore(today + 1) allows today, and the 126-day bound is exclusive, so
                    // today minus 125 is the earliest day allowed.
                    if (day.date.isBefore(today.plusDays(1)) && today.minusDays(CALENDAR_MAX_TILL_DAYS).isBefore(day.date)) {
                        // Branches are tried in order. Clicking the end date restarts the
                        // selection from that day. Clicking the start date clears a lone start, or
                        // restarts the selection from it when an end exists. With no pending
                        // start, the click begins a new selection. Otherwise it completes the
                        // range.
                        when {
                            (endDate != null && endDate!!.isEqual(day.date)) -> {
                                endDate = null
                                startDate = day.date
                                firstClick = true
                                isEnabledChooseButtonView(true)
                            }
                            (startDate != null && startDate!!.isEqual(day.date)) -> {
                                if (endDate == null){
                                    startDate = null
                                    firstClick = false
                                } else {
                                    startDate = day.date
                                    firstClick = true
                                    isEnabledChooseButtonView(true)
                                }
                                endDate = null

                            }
                            !firstClick -> {
                                endDate = null
                                startDate = day.date
                                firstClick = true
                                isEnabledChooseButtonView(true)
                            }
                            else -> {
                                setEndDate()
                                isEnabledChooseButtonView(true)
                            }
                        }
                        // The binder derives every cell only from startDate and endDate, so all
                        // days must be rebound to clear highlights left by the previous selection.
                        viewBinding.calendarView.notifyCalendarChanged()
                        bindSummaryViews()
                    }
                }
            }

            private fun setEndDate() {
                // A second click earlier than the start swaps them. For example, a start on day 10
                // and a click on day 4 give start 4 and end 10, so startDate is never after
                // endDate.
                if (startDate!!.isAfter(day.date)) {
                    endDate = startDate
                    startDate = day.date
                } else {
                    endDate = day.date
                }
                firstClick = false
            }

            private fun isEnabledChooseButtonView(boolean: Boolean) {
                viewBinding.applyBv.setStateEnable(boolean)
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = view.findViewById<TextView>(R.id.monthHeaderText)
        }

        viewBinding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                val bgRoundView = container.bgRoundView
                // Containers are reused as the calendar scrolls, so text, background and strip are
                // reset before each day is painted.
                textView.text = ""
                textView.background = null
                bgRoundView.setBackgroundResource(R.color.colorWhite)
                // Days belonging to neighbouring months stay blank and get no selection styling.
                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.day.toString()
                    bgRoundView.setBackgroundResource(R.color.colorWhite)

                    // This is the same window as the click check; days outside it are drawn in the
                    // dimmed calendar colour.
                    if (day.date.isBefore(today.plusDays(1)) && today.minusDays(CALENDAR_MAX_TILL_DAYS).isBefore(day.date)) {

                        textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorText))
                        when (day.date) {
                            startDate -> {
                                textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                                textView.background = startBackground
                            }
                            // The end can never equal the start, because a click on the start day
                            // is handled by the earlier branch, so at most one of these matches.
                            endDate -> {
                                textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                                textView.background = endBackground
                            }
                        }
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorCalendar))
                    }

                    // The range strip runs behind every day from start to end inclusive: rounded
                    // on the left at the start, rounded on the right at the end, and the middle
                    // days get a filled background.
                    if ((startDate != null && endDate != null) && (day.date >= startDate!! && day.date <= endDate!!)) {
                        if (day.date == startDate) {
                            bgRoundView.setBackgroundResource(R.drawable.calendar_bg_round_gray_left)
                        } else if (day.date == endDate) {
                            bgRoundView.setBackgroundResource(R.drawable.calendar_bg_round_gray_right)
                        } else {
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorText))
                            textView.setBackgroundResource(R.drawable.calendar_selected_bg_middle)

                        }
                    }
                }
            }
        }

        viewBinding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The month name is lowercased and then capitalised, so any case used in the array
                // resource gives the same result, followed by the year.
                val monthTitle = "${months[month.month - 1].lowercase().replaceFirstChar { it.uppercase() }} ${month.year}"
                container.textView.text = monthTitle
            }
        }

        // Only a complete range of 91 or more days is refused with a toast and keeps the dialog
        // open; every other state dismisses it, and onDismiss decides what to report.
        viewBinding.applyBv.setOnClickListener {

            if (startDate != null) {
                if (endDate != null) {
                    // CALENDAR_MAX_CHOOSE_TILL_DAYS is 30 * 3 + 1 = 91, so the end may be at most
                    // 90 days after the start.
                    if (endDate!!.isBefore(startDate!!.plusDays(CALENDAR_MAX_CHOOSE_TILL_DAYS))) {
                        dismiss()
                    } else {
                        showToast(R.string.detalization_max_90_days)
                    }
                }else {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        viewBinding.closeImageView.setOnClickListener {
            dismiss()
        }

        bindSummaryViews()
    }

    /**
     * This runs after every accepted click and once at setup, and shows the chosen start, or a
     * prompt when nothing is chosen, followed by " - end" only when a range is complete.
     */
    fun bindSummaryViews() {
        if (startDate != null) {
            viewBinding.startTextView.text = headerDateFormatter.format(startDate)
        } else {
            viewBinding.startTextView.text = getString(R.string.detalization_choose_period)
        }
        if (endDate != null) {
            viewBinding.endTextView.text = " - ${headerDateFormatter.format(endDate)}"
        } else {
            viewBinding.endTextView.text = ""
        }
    }

    /**
     * Every dismissal reports a period, including the close button and the apply button. A lone
     * start date is sent as a one-day period, and no selection or a range longer than 90 days
     * sends the defaults.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // This uses the same 90-day bound as the apply button, so a range refused there falls
        // through to the defaults if the dialog is then closed another way.
        if (startDate != null && endDate != null && endDate!!.isBefore(startDate!!.plusDays(CALENDAR_MAX_CHOOSE_TILL_DAYS))) {
            detailingPeriodInterface?.onResult(startDate!!, endDate!!)
        } else if (startDate != null && endDate == null) {
            detailingPeriodInterface?.onResult(startDate!!, startDate!!)
        } else {
            detailingPeriodInterface?.onResult(defaultStartDate, defaultEndDate)
        }
        // The result is delivered before the base class handles the dismissal.
        super.onDismiss(dialog)
    }

    private fun showToast(@StringRes msg: Int) {
        // No toast appears when the fragment is detached from its activity.
        activity?.toast(getString(msg))
    }

    companion object {
        const val CALENDAR_MAX_TILL_MONTH = 30L
        const val CALENDAR_MAX_DAYS = 125L
        /**
         * This is one more than CALENDAR_MAX_DAYS because it is used as an exclusive lower bound.
         */
        const val CALENDAR_MAX_TILL_DAYS = CALENDAR_MAX_DAYS + 1
        const val CALENDAR_MAX_CHOOSE_TILL_DAYS = CALENDAR_MAX_TILL_MONTH * 3 + 1
        const val CALENDAR_ONE_DAY_BEFORE = 1L

    }

    override fun onDestroy() {
        // The selection is cleared so that a new instance starts empty; nothing here is saved
        // across re-creation.
        startDate = null
        endDate = null
        super.onDestroy()
    }

}
