/*
 * Drives the detailing screen by turning DetailingAction events into repository calls, state
 * copies and one-shot effects. Tooltip and onboarding handling comes from the onboarding
 * controller through interface delegation. On creation it loads the cost summary for the last
 * seven days, the onboarding data and the history for the week filter, then may open the
 * onboarding sheet. Period, category and calendar changes reload the summary and history or only
 * the history. They read the current period and category back from uiState, so state is written
 * before each reload starts. Results from the calendar, the email sheets and the onboarding sheet
 * return through onNavigationResult.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarResult
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DateFormatter
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingCategoryType
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary
import kz.zalvafen.detailing.impl.domain.model.DetailingPeriodType
import kz.zalvafen.detailing.impl.domain.repository.DetailingRepository
import kz.zalvafen.detailing.impl.presentation.analytics.DetailingAnalytics
import kz.zalvafen.detailing.impl.presentation.mapper.DetailingBlockDvoMapper
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingOnboardingBottomSheetResult
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendEmailResult
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.behavior.DetailingOnboardingBottomSheetBehavior
import kz.zalvafen.detailing.impl.presentation.screen.behavior.DetailingSendToEmailBottomSheetBehavior
import kz.zalvafen.detailing.impl.presentation.screen.calendar.DetailingCalendarBehavior
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.controller.DetailingOnboardingController
import kz.zalvafen.detailing.impl.presentation.utils.exceedsPeriodLimit
import kz.zalvafen.detailing.impl.presentation.utils.getChosenCustomPeriodDaysCount
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository

const val PAGE_CODE = "detailing"

const val CATEGORY_TYPE_ALL = "all"

private const val WEEK_DAYS_RANGE = 7L

const val LAST_TOOLTIP_STEP = 4

private const val MAIN_USER_ACCESS_ERROR_CODE = "MA101"

/**
 * uiState, setState and setEffect come from ChannelViewModel. The DetailingOnboardingController
 * interface is implemented by forwarding to the injected controller instance.
 */
internal class DetailingViewModel(
    private val detailingRepository: DetailingRepository,
    private val resourceManager: ResourceManager,
    private val userSessionRepository: UserSessionRepository,
    private val detailingOnboardingController: DetailingOnboardingController,
    private val detailingBlockDvoMapper: DetailingBlockDvoMapper,
    private val onboardingRepository: OnboardingRepository,
    private val detailingAnalytics: DetailingAnalytics,
    private val calendarFormatter: DateFormatter
) : ChannelViewModel<DetailingAction, DetailingUiState, DetailingEffect>(
    initialUiState = DetailingUiState()
), DetailingOnboardingController by detailingOnboardingController {

    /**
     * Loading starts as soon as the view model is built, and the initial state is already Loading.
     */
    init {
        getData()
    }

    /**
     * Each action goes to exactly one handler. Most handlers launch their own coroutine, so this
     * returns without waiting for network work.
     */
    override fun action(action: DetailingAction) {
        when (action) {
            is DetailingAction.OnRefreshClicked -> getData()
            is DetailingAction.OnCloseScreen -> closeScreen()
            is DetailingAction.OnPeriodSelected -> choosePeriod(action.type)
            is DetailingAction.OnSendDetailingReport -> sendDetailingReport()
            is DetailingAction.OnCategoryClicked -> chooseCategory(action.type)
            is DetailingAction.OnInterceptionNavigationResult -> onNavigationResult(action.result)
            is DetailingAction.OnCalendarChipCleaned -> resetCalendarToWeek()
            is DetailingAction.OnTooltipButtonClicked -> onTooltipButtonClicked(tooltipDvo = action.tooltipDvo)
            is DetailingAction.OnTooltipCloseButtonClicked -> onTooltipCloseButtonClicked(
                tooltipDvo = action.tooltipDvo
            )

            is DetailingAction.OnTooltipContentScrolled -> handleTooltipContentScroll(
                uiState = uiState,
                setState = ::setState
            )

            is DetailingAction.OnHistoryCostClicked -> onHistoryCostClicked(launcher = action.launcher)

            is DetailingAction.OnShortMonthsLoaded -> setState(
                uiState.value.copy(shortMonths = immutableListOf(action.shortMonths))
            )
        }
    }

    private fun getData() {
        // Any exception thrown in this block is handed to showError, which picks between the
        // access sheet and the error screen.
        viewModelScope.launchSafe(onError = ::showError) {
            // Going back to Loading lets a refresh from the error screen show the loader again.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // Gives the pair (today minus seven days, today), used both for the request and as a
            // fallback for the history dates.
            val (weekFrom, weekTo) = weekPeriod()

            val response = detailingRepository.getDetailingCostsSummary(
                periodStart = weekFrom.toString(),
                periodEnd = weekTo.toString()
            )

            // The deferred is awaited at once, so onboarding is fetched after the summary and
            // before the history, not in parallel with them. A null result means no onboarding
            // sheet.
            val onboardingDeferred = asyncSafe { getOnboarding() }
            val onboarding = onboardingDeferred.await()

            // The server's week filter dates take precedence over the local week. LocalDate.parse
            // rewrites them in ISO form and throws on a malformed date, which sends the flow to
            // showError.
            val select = response.filters.firstOrNull { it.type == DetailingPeriodType.WEEK.value }
            // The first load always asks for every category, whatever selectedCategoryType the
            // state already holds.
            val detailingHistory = detailingRepository.getDetailingCostsHistory(
                periodStart = select?.dateFrom?.let { LocalDate.parse(it) }?.toString() ?: weekFrom.toString(),
                periodEnd = select?.dateTo?.let { LocalDate.parse(it) }?.toString() ?: weekTo.toString(),
                type = "all"
            )

            val blocks = detailingBlockDvoMapper.map(onboarding)

            // A single write switches to Content. Passing an empty category gives the default
            // cost-type text.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    costType = resolveCostType(
                        selectedCategoryType = "",
                        categories = response.categories
                    ),
                    categoriesBlockTitle = response.info,
                    detailingCostsHistory = detailingHistory,
                    periodChips = immutableListOf(response.filters),
                    categories = immutableListOf(response.categories),
                    blocks = immutableListOf(blocks)
                )
            )

            // isOnboardingReady reads uiState, so it has to run after the write above has stored
            // the blocks.
            if (onboarding != null && isOnboardingReady(uiState = uiState)) {
                setEffect(
                    effect = DetailingEffect.OpenOnboardingBottomSheet(
                        launcher = BottomSheetLauncher(
                            behavior = DetailingOnboardingBottomSheetBehavior()
                        )
                    )
                )
            }
        }
    }

    /**
     * For an ApiError with backend code MA101, the screen stays in Loading rather than showing an
     * error, and the main-user access sheet is shown instead. Any other error replaces the content
     * with an Error state that carries the throwable.
     */
    private fun showError(error: Throwable) {
        if (error is ApiError && error.backendErrorCode == "MA101") {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            setEffectSafely(effect = DetailingEffect.ShowMainUserAccessBottomSheet)
        } else {
            setState(uiState.value.copy(lceState = LCEState.Error(throwable = error)))
        }
    }

    /**
     * Reloads the summary and then the history for one date range, with both loading flags on. The
     * history uses the category selected in state when the request is made, and an empty selection
     * becomes a null type. On success, one write replaces chips, categories, title, cost type and
     * history and clears both flags. On failure only the flags are cleared, so the previous data
     * stays on screen.
     */
    private fun updateCategoriesAndHistory(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ) {
        viewModelScope.launchSafe(
            onError = { setLoadingState(isLoading = false) }
        ) {
            setLoadingState(isLoading = true)

            val summary = detailingRepository.getDetailingCostsSummary(
                periodStart = dateFrom.toString(),
                periodEnd = dateTo.toString()
            )

            val detailingHistory = detailingRepository.getDetailingCostsHistory(
                periodStart = dateFrom.toString(),
                periodEnd = dateTo.toString(),
                type = uiState.value.selectedCategoryType.takeIf { it.isNotEmpty() }
            )

            setState(
                uiState.value.copy(
                    costType = resolveCostType(
                        selectedCategoryType = uiState.value.selectedCategoryType,
                        categories = summary.categories
                    ),
                    categoriesBlockTitle = summary.info,
                    detailingCostsHistory = detailingHistory,
                    isCategoriesDetailLoading = false,
                    isHistoryBlockLoading = false,
                    periodChips = immutableListOf(summary.filters),
                    categories = immutableListOf(summary.categories)
                )
            )
        }
    }

    /**
     * Keeps the categories block and the history block loading flags in step.
     */
    private fun setLoadingState(isLoading: Boolean) {
        setState(uiState.value.copy(isCategoriesDetailLoading = isLoading, isHistoryBlockLoading = isLoading))
    }

    /**
     * Tapping the chip that is already selected does nothing unless it is the calendar chip, which
     * always reopens the calendar. Analytics gets "30days" for month, "7days" for week, "period"
     * for calendar, and the raw type for anything else.
     */
    private fun choosePeriod(type: String) {
        viewModelScope.launchSafe {
            if (uiState.value.selectedPeriodType == type && type != DetailingPeriodType.CALENDAR.value) return@launchSafe

            val analyticsPeriod = when (type) {
                DetailingPeriodType.MONTH.value -> "30days"
                DetailingPeriodType.WEEK.value -> "7days"
                DetailingPeriodType.CALENDAR.value -> "period"
                else -> type
            }
            detailingAnalytics.onDetailingPeriodClick(period = analyticsPeriod)

            if (type != DetailingPeriodType.CALENDAR.value) {
                // The custom dates are cleared before resolveCurrentPeriod runs. If they stayed,
                // it would return the old custom range instead of the new chip's dates. The
                // formatted chip name is left as it is, but getChipName ignores it once the dates
                // are null.
                setState(
                    uiState.value.copy(
                        selectedPeriodType = type,
                        customStartDate = null,
                        customEndDate = null
                    )
                )

                // These are the chip's server dates if the chip exists, or the local week
                // otherwise. Parsing throws on a bad server date, and launchSafe receives that
                // exception.
                val (hasFrom, hasTo) = resolveCurrentPeriod()
                val dateFrom = LocalDate.parse(hasFrom)
                val dateTo = LocalDate.parse(hasTo)

                updateCategoriesAndHistory(
                    dateFrom = dateFrom,
                    dateTo = dateTo
                )
            } else {
                // The selection is not changed here. The calendar range is applied only when a
                // CalendarResult comes back under CALENDAR_RESULT_KEY.
                setEffect(
                    effect = DetailingEffect.OpenCalendar(
                        launcher = CalendarLauncher(
                            behavior = DetailingCalendarBehavior(),
                            resultKey = CALENDAR_RESULT_KEY
                        )
                    )
                )
            }
        }
    }

    /**
     * Dispatches on the runtime type of the result. Any other result type is ignored.
     */
    private fun onNavigationResult(result: Any) {
        viewModelScope.launchSafe {
            when (result) {
                is CalendarResult -> {
                    // A range over the limit is not shown on screen. Instead the email report flow
                    // opens for exactly that range, and the selected period is left as it was.
                    if (exceedsPeriodLimit(result.startDate, result.endDate)) {
                        sendDetailingReport(
                            periodFrom = result.startDate,
                            periodTo = result.endDate
                        )
                    } else {
                        detailingAnalytics.onDetailingCustomPeriodApply(
                            totalSelectedDaysCount = getChosenCustomPeriodDaysCount(result.startDate, result.endDate)
                        )

                        // The month names come from OnShortMonthsLoaded. If that action has not
                        // arrived yet, the array is empty.
                        val shortMonthsArray = uiState.value.shortMonths.toTypedArray()

                        // The custom range is stored before the reload so that later calls to
                        // resolveCurrentPeriod, for a category tap or for sharing, use these
                        // dates.
                        setState(
                            uiState.value.copy(
                                selectedPeriodType = DetailingPeriodType.CALENDAR.value,
                                customStartDate = result.startDate,
                                customEndDate = result.endDate,
                                formattedCalendarChipName = calendarFormatter.format(
                                    startDate = result.startDate,
                                    endDate = result.endDate,
                                    shortMonths = shortMonthsArray
                                )
                            )
                        )

                        updateCategoriesAndHistory(
                            dateFrom = result.startDate,
                            dateTo = result.endDate
                        )
                    }
                }

                is DetailingSendEmailResult -> {
                    // A null message becomes an empty snackbar text. The snackbar style follows
                    // isSuccess.
                    detailingAnalytics.onDetailSendToEmailStatus(isSuccess = result.isSuccess)

                    setEffectSafely(
                        effect = DetailingEffect.ShowSnackBar(
                            message = result.message.orEmpty(),
                            type = if (result.isSuccess) SnackbarType.Success else SnackbarType.Error
                        )
                    )
                }

                is DetailingOnboardingBottomSheetResult -> {
                    // Accepting starts the tooltip tour, which updates state through the setter it
                    // receives. Declining tells the repository to close onboarding for this screen
                    // key and promo step.
                    if (result.isShowTooltips) {
                        launchOnboarding(
                            uiState = uiState,
                            setState = ::setState
                        )
                    } else {
                        onboardingRepository.closeOnboarding(
                            pageCode = ONBOARDING_SCREEN_KEY,
                            step = ONBOARDING_PROMO_VERSION
                        )
                    }
                }
            }
        }
    }

    /**
     * Tapping the selected category again clears the selection. For example, with "sms" selected,
     * tapping "sms" gives "", which resolves to "all", so the history is requested with a null
     * type and analytics records "summary".
     */
    private fun chooseCategory(type: String) {
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(isHistoryBlockLoading = false)) }
        ) {
            val selectedType = if (uiState.value.selectedCategoryType == type) {
                ""
            } else {
                type
            }

            // Resolved from the new value, because state still holds the previous selection at
            // this point.
            val resolvedCategoryType = resolveCurrentCategoryType(
                categoryType = selectedType
            )

            // Only the history block shows loading. The cost type is taken from the categories
            // already loaded, and the summary is not requested again.
            setState(
                uiState.value.copy(
                    selectedCategoryType = selectedType,
                    costType = resolveCostType(
                        selectedCategoryType = selectedType,
                        categories = uiState.value.categories
                    ),
                    isHistoryBlockLoading = true
                )
            )

            // An empty or unknown category is reported as "summary".
            val analyticsCategoryValue = when (selectedType) {
                DetailingCategoryType.INTERNET.value -> "internet"
                DetailingCategoryType.BALANCE.value -> "balance"
                DetailingCategoryType.CALL.value -> "calls"
                DetailingCategoryType.SMS.value -> "sms"
                else -> "summary"
            }
            detailingAnalytics.onDetailingCategoryTypeClick(type = analyticsCategoryValue)

            // The period is the custom range, then the selected chip's server dates, then the
            // local week, in that order.
            val (hasFrom, hasTo) = resolveCurrentPeriod()

            // "all" is sent as a null type, the same as an empty selection in
            // updateCategoriesAndHistory.
            val detailingHistory = detailingRepository.getDetailingCostsHistory(
                periodStart = hasFrom,
                periodEnd = hasTo,
                type = resolvedCategoryType.takeIf { it != "all" }
            )

            setState(
                uiState.value.copy(
                    detailingCostsHistory = detailingHistory,
                    isHistoryBlockLoading = false
                )
            )
        }
    }

    /**
     * An empty selection gives the default label. A selected type found among the categories gives
     * that category's name. A type with no match, for example one missing from a new period's
     * categories, gives the empty-state subtitle.
     */
    private fun resolveCostType(
        selectedCategoryType: String,
        categories: List<DetailingCostsSummary.Category>
    ): String {
        if (selectedCategoryType.isEmpty()) {
            return resourceManager.getString(R.string.detailing_cost_type_default)
        }

        return categories
            .firstOrNull { it.type == selectedCategoryType }
            ?.name ?: resourceManager.getString(R.string.detailing_empty_state_subtitle)
    }

    /**
     * The week bounds are computed locally here rather than taken from the server's week chip,
     * unlike resolveCurrentPeriod. The formatted name is cleared along with the dates.
     */
    private fun resetCalendarToWeek() {
        val (weekFrom, weekTo) = weekPeriod()

        setState(
            uiState.value.copy(
                selectedPeriodType = DetailingPeriodType.WEEK.value,
                customStartDate = null,
                customEndDate = null,
                formattedCalendarChipName = String.empty
            )
        )

        updateCategoriesAndHistory(
            dateFrom = weekFrom,
            dateTo = weekTo
        )
    }

    /**
     * Passes the state flow and the setter so the handler can move through the tooltip steps on
     * its own.
     */
    private fun onTooltipButtonClicked(tooltipDvo: DetailingTooltipDvo) {
        viewModelScope.launchSafe {
            handleTooltipButtonClick(
                tooltipDvo = tooltipDvo,
                uiState = uiState,
                setState = ::setState
            )
        }
    }

    /**
     * Same contract as the button click: the handler reads and writes screen state itself.
     */
    private fun onTooltipCloseButtonClicked(tooltipDvo: DetailingTooltipDvo) {
        viewModelScope.launchSafe {
            handleTooltipCloseButtonClick(
                tooltipDvo = tooltipDvo,
                uiState = uiState,
                setState = ::setState
            )
        }
    }

    /**
     * Explicit dates come only from an over-limit calendar result. Otherwise the dates come from
     * resolveCurrentPeriod. The category goes to the report as "all" when nothing is selected,
     * unlike history requests, which send null.
     */
    private fun sendDetailingReport(
        periodFrom: LocalDate? = null,
        periodTo: LocalDate? = null
    ) {
        viewModelScope.launchSafe {
            // The email is fetched first because it decides which flow opens.
            val email = detailingRepository.getEmail()

            val (hasPeriodFrom, hasPeriodTo) = if (periodFrom != null && periodTo != null) {
                periodFrom.toString() to periodTo.toString()
            } else resolveCurrentPeriod()

            val resolvedCategoryType = resolveCurrentCategoryType()

            // The label follows the selected period type even when explicit calendar dates were
            // passed in. An unknown type is reported as "7days".
            val analyticsPeriodType = when (uiState.value.selectedPeriodType) {
                DetailingPeriodType.MONTH.value -> "30days"
                DetailingPeriodType.WEEK.value -> "7days"
                DetailingPeriodType.CALENDAR.value -> "period"
                else -> "7days"
            }
            detailingAnalytics.onDetailingShareIconClick(period = analyticsPeriodType)

            // A known non-empty email opens the confirmation sheet with that address. A null or
            // empty email opens the flow for entering a new address.
            if (!email.isNullOrEmpty()) {
                setEffect(
                    effect = DetailingEffect.SendDetailingReport(
                        launcher = BottomSheetLauncher(
                            DetailingSendToEmailBottomSheetBehavior(
                                email = email,
                                periodStart = hasPeriodFrom,
                                periodEnd = hasPeriodTo,
                                type = resolvedCategoryType,
                                msisdn = userSessionRepository.getMsisdnNumber(),
                                virtual = false,
                                hideFreeItems = false
                            )
                        )
                    )
                )
            } else {
                setEffect(
                    effect = DetailingEffect.SendNewEmail(
                        launcher = DetailingSendToNewEmailLauncher(
                            userSessionRepository.getMsisdnNumber(),
                            hasPeriodTo,
                            hasPeriodFrom,
                            resolvedCategoryType,
                            false,
                            false
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs synchronously: logs the detail type and then asks the screen to open the cost detail.
     */
    private fun onHistoryCostClicked(launcher: DetailingCostDetailLauncher) {
        detailingAnalytics.onHistoryCostClicked(detailType = launcher.type)
        setEffectSafely(
            effect = DetailingEffect.OpenCostDetail(launcher = launcher)
        )
    }

    /**
     * LocalDate interpolates as ISO yyyy-MM-dd. Chip dates are returned exactly as the server sent
     * them, without parsing.
     */
    private fun resolveCurrentPeriod(): Pair<String, String> {
        if (uiState.value.isCustomCalendarPeriodSelected) {
            return "${uiState.value.customStartDate}" to "${uiState.value.customEndDate}"
        }

        val selectedFilter = uiState.value.periodChips.firstOrNull { period ->
            period.type == uiState.value.selectedPeriodType
        }

        if (selectedFilter != null) {
            return selectedFilter.dateFrom to selectedFilter.dateTo
        }

        val (weekFrom, weekTo) = weekPeriod()

        return weekFrom.toString() to weekTo.toString()
    }

    /**
     * The default reads the selection from state at call time. An empty value means every
     * category, reported as "all".
     */
    private fun resolveCurrentCategoryType(
        categoryType: String = uiState.value.selectedCategoryType
    ): String {
        return if (categoryType.isEmpty()) "all" else categoryType
    }

    /**
     * "Today" comes from the system clock and default time zone, so the range shifts at local
     * midnight.
     */
    private fun weekPeriod() = LocalDate.now().let { today ->
        today.minusDays(ONE_WEEK_DAYS) to today
    }

    private fun closeScreen() {
        setEffectSafely(
            effect = DetailingEffect.CloseScreen
        )
    }

    /**
     * The onboarding key and step identify what closeOnboarding dismisses. The calendar key pairs
     * the calendar launch with its returned result.
     */
    private companion object {
        private const val ONE_WEEK_DAYS = 7L

        private const val ONBOARDING_SCREEN_KEY = "detailing"
        private const val ONBOARDING_PROMO_VERSION = 4
        private const val CALENDAR_RESULT_KEY = "detailing_calendar_result_key"
    }
}
