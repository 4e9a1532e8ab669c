/*
 * Drives a date-range picker for an insurance order: it loads the bookable window and the blocked
 * days from the insurance repository, then turns each day tap into a start and end selection.
 * After every selection change, the selectable days and the toolbar title are rebuilt from the
 * current start and end, so those rebuilds must come after the selection update. The window length
 * and the blocked days live in private fields that the selectable-day builders read, so loading
 * must fill them before the first build. Applying emits a close effect with the formatted range
 * and its inclusive day count.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import androidx.lifecycle.viewModelScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFormRequest

private const val MIN_PERIOD: Long = 0
/**
 * Caps how far a range reaches from its start: with 3, the builders allow at most two days on
 * either side of the start, so a finished range covers at most three days.
 */
private const val MAX_PERIOD: Long = 3

internal class OrderCalendarViewModel(
    operatorType: OperatorType,
    private val launcher: OrderCalendarLauncher,
    private val insuranceRepository: InsuranceRepository,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DefaultViewModel<OrderCalendarAction, OrderCalendarUiState, OrderCalendarEffect>(
    initialUiState = OrderCalendarUiState(
        operatorType = operatorType
    )
) {
    /**
     * Used by both the apply result and the toolbar title, so both show a two-digit day, a
     * two-digit month and a four-digit year, separated by dots.
     */
    private val dateFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
    /**
     * Blocked days from the last successful load; they are left out of the initial grid and stop
     * the walks around a chosen start.
     */
    private var unavailableDates: Set<LocalDate> by atomic(emptySet())
    /**
     * Number of bookable days counted from today, today included; it stays zero until a load
     * succeeds, and zero leaves the initial grid empty.
     */
    private var period: Long by atomic(0L)

    /**
     * Starts the load as soon as the view model is created; a failed load can be run again through
     * the retry action.
     */
    init {
        loadPeriod()
    }

    override fun action(action: OrderCalendarAction) {
        when (action) {
            is OrderCalendarAction.OnBackButtonClicked -> onBackButtonClicked()
            is OrderCalendarAction.OnRetryButtonClicked -> onRetryButtonClicked()
            is OrderCalendarAction.OnApplyButtonClicked -> onApplyButtonClicked()
            is OrderCalendarAction.OnDayClicked -> onDayClicked(action.date)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(OrderCalendarEffect.CloseScreen)
    }

    private fun onRetryButtonClicked() {
        loadPeriod()
    }

    private fun onApplyButtonClicked() {
        // Nothing is emitted until a start day exists; a start on its own counts as a one-day
        // range.
        val startDate = uiState.value.startDate ?: return
        val endDate = uiState.value.endDate ?: startDate

        val start = startDate.format(dateFormatter)
        val end = endDate.format(dateFormatter)
        // Inclusive count: a start and end two days apart give 2 + 1 = 3, and a single day gives
        // 1.
        val days = ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1

        setEffectSafely(
            OrderCalendarEffect.CloseScreenWithResult(
                result = OrderFormRequest.UpdatePeriod(
                    startDate = start,
                    endDate = end,
                    days = days
                )
            )
        )
    }

    private fun onDayClicked(date: LocalDate) {
        // Taps on days that the state does not report as selectable are ignored.
        if (uiState.value.isSelectable(date).not()) return

        setSelectedDates(date)
        // The selectable set and the title depend on the start and end just written, so they must
        // run after setSelectedDates.
        setSelectableDates()
        setToolbarTitle()
    }

    private fun loadPeriod() {
        // Any failure in the request goes to errorMapper, which puts the screen into the error
        // state with the throwable; the window length and blocked days are stored before the
        // selectable days are built from them.
        viewModelScope.launchSafe(
            errorMapper = { throwable ->
                setState(uiState.value.copy(state = LCEState.Error(throwable = throwable)))
            },
            request = {
                setState(uiState.value.copy(state = LCEState.Loading))
                val orderPeriodModel = insuranceRepository.getOrderPeriod(
                    productId = launcher.productId,
                    orderId = launcher.orderId
                )

                unavailableDates = orderPeriodModel.unavailableDates
                period = orderPeriodModel.period.toLong()
                setState(uiState.value.copy(state = LCEState.Content))
                setSelectableDates()
                setToolbarTitle()
                setDaysOfWeek()
            }
        )
    }

    private fun setToolbarTitle() {
        setState(uiState.value.copy(
            toolbarTitle = when {
                // With only a start chosen, the else branch still runs and shows the start
                // followed by a dash and an empty end.
                uiState.value.startDate == null && uiState.value.endDate == null ->
                    ResourceText.Res(R.string.mfs_period)
                else -> {
                    val start = uiState.value.startDate?.format(dateFormatter).orEmpty()
                    val end = uiState.value.endDate?.format(dateFormatter).orEmpty()
                    ResourceText.String("$start — $end")
                }
            }
        ))
    }

    private suspend fun setDaysOfWeek() {
        // The locale lookup runs on the IO dispatcher; the weekday labels start with Monday,
        // because that is the order of DayOfWeek.entries.
        val locale = withContext(ioDispatcher) { Locale(languageRepository.getCurrentLocale()) }
        val days = DayOfWeek.entries.map { it.getDisplayName(TextStyle.SHORT, locale).uppercase() }
        setState(uiState.value.copy(daysOfWeek = ImmutableList(days)))
    }

    private fun setSelectedDates(date: LocalDate) {
        when {
            // 1️⃣ Нет дат вообще
            uiState.value.startDate == null -> {
                setState(uiState.value.copy(startDate = date))
            }

            // 2️⃣ Есть только start → выбираем второй день (с правилами)
            uiState.value.endDate == null -> {
                // The first branch already handled a null start, so the assertion holds here.
                val start = uiState.value.startDate!!

                when {
                    // Повторный клик по startDate → сброс выбора
                    date == start -> {
                        setState(uiState.value.copy(startDate = null))
                    }
                    // Выбрали дату ПОСЛЕ startDate → date = endDate
                    date.isAfter(start) -> {
                        setState(uiState.value.copy(endDate = date))
                    }
                    // Выбрали дату ДО startDate → меняем местами
                    else -> {
                        // Example: a start on the 15th and a tap on the 13th give a start on the
                        // 13th and an end on the 15th.
                        setState(uiState.value.copy(startDate = date, endDate = start))
                    }
                }
            }

            // 3️⃣ Уже есть start + end → сброс
            else -> {
                // A tap after a full range has been chosen starts a new range from the tapped day.
                setState(uiState.value.copy(startDate = date, endDate = null))
            }
        }
    }

    private fun setSelectableDates() {
        when {
            // Three phases: with no start, the whole loaded window opens; with only a start, the
            // days around it open; with a full range, the set shrinks to the range itself.
            uiState.value.startDate == null -> setInitialSelectableDates()
            uiState.value.endDate == null -> setIntermediateSelectableDates(uiState.value.startDate!!)
            else -> setFinalSelectableDates(uiState.value.startDate!!, uiState.value.endDate!!)
        }
    }

    private fun setInitialSelectableDates() {
        buildSet {
            // Walks from today up to, but not including, today plus period, skipping blocked days:
            // a period of 5 covers today and the next four days.
            var date: LocalDate = LocalDate.now()
            val end = date.plusDays(period)
            while (date < end) {
                if (unavailableDates.contains(date).not()) {
                    add(date)
                }
                date = date.plusDays(1)
            }
        }.let { setState(uiState.value.copy(selectableDates = it)) }
    }

    private fun setIntermediateSelectableDates(
        startDate: LocalDate
    ) {
        val selectableDates = mutableSetOf<LocalDate>()

        // ✅ После startDate
        val afterEndDate = minOf(LocalDate.now().plusDays(period), startDate.plusDays(MAX_PERIOD))
        // The walk stops before the earlier of the window end and start+3, and also at the first
        // blocked day, so no end picked after the start can leave a blocked day inside the range.
        var afterStartDate: LocalDate = startDate
        while (afterStartDate < afterEndDate && unavailableDates.contains(afterStartDate).not()) {
            selectableDates.add(afterStartDate)
            afterStartDate = afterStartDate.plusDays(1)
        }

        // ✅ ДО startDate
        val beforeEndDate = maxOf(LocalDate.now().minusDays(1), startDate.minusDays(MAX_PERIOD))
        // The walk stops after the later of yesterday and start-3, so it never goes before today
        // and reaches at most start-2; both walks add the start itself, and the set keeps a single
        // copy.
        var beforeStartDate = startDate
        while (beforeStartDate > beforeEndDate && unavailableDates.contains(beforeStartDate).not()) {
            selectableDates.add(beforeStartDate)
            beforeStartDate = beforeStartDate.minusDays(1)
        }

        setState(uiState.value.copy(selectableDates = selectableDates))
    }

    private fun setFinalSelectableDates(
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        // Every day from start to end inclusive goes into the set, so only the chosen range is
        // offered until the next tap.
        var date = startDate
        buildSet {
            while (date <= endDate) {
                add(date)
                date = date.plusDays(1)
            }
        }.let { setState(uiState.value.copy(selectableDates = it)) }
    }
}
