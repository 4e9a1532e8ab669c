/*
 * Holds the state and actions behind a usage-detailing screen with today, 7-day, 30-day and
 * custom-period tabs. Requests call a use case and publish their results through one-shot LiveData
 * events that the screen observes for lists, navigation, dialogs and messages. The today and week
 * tabs must call getTodayWeekDetails first, because it stores the period bounds and tab position
 * that onTodayWeekItemPressed later reads. Custom periods go through onCalendarResult, which
 * either lists the range on screen or offers the e-mail path, using the e-mail loaded by
 * getUserEmail.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.detailing.api.root.analytics.DetailingAnalytics
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingItemDTO
import kz.evtedor.talrevia.ui.authorized.domain.CanShowDetailingUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingSendEmailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.model.DetailingDetailARG
import kz.evtedor.talrevia.ui.unauthorized.domain.GetProfileUseCase
import kz.zalvafen.core.domain.util.ext.empty

import org.threeten.bp.LocalDate

/**
 * Uses launch from CoreAndroidLaunchViewModel for the network-style calls and callback-style use
 * cases for the eligibility and profile checks.
 */
class DetailingViewModel(
    private val getDetailingSendEmailUseCase: GetDetailingSendEmailUseCase,
    private val canShowDetailingUseCase: CanShowDetailingUseCase,
    private val getUserProfileUseCase: GetProfileUseCase,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getDetailingUseCase: GetDetailingUseCase,
    private val detailingAnalytics: DetailingAnalytics,
    application: Application
) : CoreAndroidLaunchViewModel(application) {

    /**
     * Pairs the loaded items with the tab index that asked for them, so the observer can route the
     * list to the matching tab.
     */
    private val _detailingListInfoData = SingleLiveEvent<Pair<List<DetailingItemDTO>, Int>>()
    val detailingListInfoData: LiveData<Pair<List<DetailingItemDTO>, Int>>
        get() = _detailingListInfoData

    private val _showDetailsActivity = SingleLiveEvent<Pair<HashMap<String, Parcelable>,Int>>()
    val showDetailsActivity: LiveData<Pair<HashMap<String, Parcelable>, Int>>
        get() = _showDetailsActivity

    private val _showCallsDetailsActivity = SingleLiveEvent<Pair<HashMap<String, Parcelable>,Int>>()
    val showCallsDetailsActivity: LiveData<Pair<HashMap<String, Parcelable>, Int>>
        get() = _showCallsDetailsActivity

    private val _showPeriodAsListView = SingleLiveEvent<Pair<LocalDate, LocalDate>>()
    val showPeriodAsListView: LiveData<Pair<LocalDate, LocalDate>>
        get() = _showPeriodAsListView

    private val _showEmailListView = SingleLiveEvent<Pair<String, Boolean>>()
    val showEmailListView: LiveData<Pair<String, Boolean>>
        get() = _showEmailListView

    /**
     * First value is the notification e-mail, or an empty string when the profile has none; second
     * is true when that e-mail is null or empty.
     */
    private val _userEmail = SingleLiveEvent<Pair<String, Boolean>>()
    val userEmail: LiveData<Pair<String, Boolean>>
        get() = _userEmail

    private val _showMessage = SingleLiveEvent<Pair<String, Int>>()
    val showMessage: LiveData<Pair<String, Int>>
        get() = _showMessage

    private val _isEmailLoaded = SingleLiveEvent<Boolean>()
    val isEmailLoaded: LiveData<Boolean>
        get() = _isEmailLoaded

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean>
        get() = _isDataLoaded

    private val _period = SingleLiveEvent<Pair<LocalDate, LocalDate>>()
    val period: LiveData<Pair<LocalDate, LocalDate>>
        get() = _period

    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    val showTryAgainLayout: LiveData<Unit>
        get() = _showTryAgainLayout

    private val _cantShowDetalization = SingleLiveEvent<String>()
    val cantShowDetalization: LiveData<String>
        get() = _cantShowDetalization

    private val _showNotificationAddingActivity = SingleLiveEvent<HashMap<String, ParcelableString>>()
    val showNotificationAddingActivity: LiveData<HashMap<String, ParcelableString>>
        get() = _showNotificationAddingActivity

    private val _showPeriodDialog = SingleLiveEvent<Unit>()
    val showPeriodDialog: LiveData<Unit>
        get() = _showPeriodDialog


    /**
     * Set when the user opens a sub-detail screen and cleared only by
     * setFalseToNavigatedToSubDetailFragments; while set, the period dialog is suppressed.
     */
    private var navigatedToSubDetailFragments = false
    /**
     * Last position passed to sendAnalytics, which sendDetailAnalytics combines with the pressed
     * position to pick an event name.
     */
    private var todayOrWeekPosition = 0
    /**
     * ISO yyyy-MM-dd strings written by controlDates; they stay null until it runs, and callers
     * then send empty strings.
     */
    private var startPeriod: String? = null
    private var endPeriod: String? = null

    fun getDetailing(periodStart: String, periodEnd: String, fragmentPosition: Int = 0, loadingType: LoadingType = LoadingType.NONE) {
        // Reset before the request so observers see the loading state; it becomes true on success
        // even when the result is null.
        _isDataLoaded.value = false
        val map = mapOf(
            "periodStart" to periodStart,
            "periodEnd" to periodEnd,
            "msisdn" to getPhoneNumberUseCase.execute()
        )
        launch(
            request = {
                getDetailingUseCase.execute(param = map)
            },
            onSuccess = {
                it?.run {
                    // The data is published only for a non-null result, so a null success updates
                    // the loaded flag but leaves the list unchanged.
                    _detailingListInfoData.value = Pair(first = it.data, second = fragmentPosition)
                }
                _isDataLoaded.value = true
            },
            onError = {
                _showTryAgainLayout.postValue(Unit)
                showError(it ?: "")
            },
            loadingType = loadingType
        )
    }

    fun getUserEmail(isPeriodFragment: Boolean = false, isEmailLayoutVisible: Boolean = false) {
        // Checks eligibility first; when it fails, only the description is emitted and the profile
        // is never requested.
        canShowDetailingUseCase.execute {dto ->
            if (dto.status) {
                checkForPeriodDialog(isPeriodFragment)
                getUserProfileUseCase.execute(loadingType = LoadingType.NONE) {
                    val email = it?.notificationEmail
                    // For example, a null e-mail gives the pair of an empty string and true; a
                    // non-empty one gives that e-mail and false.
                    _userEmail.value = Pair(first = email ?: "", second = email.isNullOrEmpty())
                    if(isEmailLayoutVisible) {
                        // Re-emits the pair just stored in _userEmail, so the visible e-mail
                        // layout shows the same value.
                        _showEmailListView.value = userEmail.value
                    }
                    _isEmailLoaded.value = true
                }
            } else _cantShowDetalization.value = dto.description
        }
    }

    fun sendEmail(tab: String, periodStart: String = String.empty, periodEnd: String = String.empty) {
        // Analytics are sent before the request, so an event is recorded even if sending fails; no
        // onError is passed, so only a success message is handled here.
        detailingAnalytics.sendEmail(tab)
        launch(
            request = {
                getDetailingSendEmailUseCase.execute(param = Pair(first = periodStart, second = periodEnd))
            },
            onSuccess = {
                it?.apply {
                    message?.let { showSuccessMessage(it) }
                }
            }
        )
    }

    fun onDetailingItemPressed(data: DetailingItemDTO, periodStart: String, periodEnd: String, fragmentPosition: Int = 0) {
        // Maps tab positions 0–3 to analytics labels; any other position sends no event but still
        // navigates.
        when(fragmentPosition) {
            0 -> {
                detailingAnalytics.detailTypeClick("today", data.type)
            }
            1 -> {
                detailingAnalytics.detailTypeClick("7days", data.type)
            }
            2 -> {
                detailingAnalytics.detailTypeClick("30days", data.type)
            }
            3 -> {
                detailingAnalytics.detailTypeClick("period", data.type)
            }
        }

        val arg = DetailingDetailARG(type = data.type, spendingType = data.spendingType, startPeriod = periodStart, endPeriod = periodEnd, tabPage = fragmentPosition)

        // Only the "calls" type opens the calls screen; every other type uses the general details
        // screen, with the same argument key.
        if (data.type == "calls") {
            _showCallsDetailsActivity.value = Pair(first = hashMapOf("ARG_DETAILING_TYPE_AND_PERIOD" to arg), second = fragmentPosition)
        } else {
            _showDetailsActivity.value = Pair(first = hashMapOf("ARG_DETAILING_TYPE_AND_PERIOD" to arg), second = fragmentPosition)
        }

        navigatedToSubDetailFragments = true
    }


    /**
     *  Получение детализации сегодняшного и недельного периода
     *  @param position = 0 - сегодняшний режим период
     *  @param position = 1 - недельный периода
     */
    fun getTodayWeekDetails(position: Int, loadingType: LoadingType = LoadingType.NONE) {
        // Must run first: getDetailing reads the startPeriod and endPeriod that controlDates
        // writes.
        controlDates(position)
        getDetailing(startPeriod ?: "", endPeriod ?: "", position, loadingType)
        // Also records the position in todayOrWeekPosition, which later item presses read.
        sendAnalytics(position)
    }

    /**
     * Получение даты старта и конца периода
     * @param position = 0 - сегодняшний период
     * @param position = 1 - недельный период
     */
    fun controlDates(position: Int) {
        endPeriod = LocalDate.now().toString()
        when(position) {
            // Today's range starts and ends on the same date.
            0 -> startPeriod = endPeriod
            // Six days back plus today gives a 7-day inclusive range. Other positions leave
            // startPeriod as it was.
            1 -> startPeriod = LocalDate.now().minusDays(6).toString()
        }
    }

    fun onCalendarResult(startDate: LocalDate, endDate: LocalDate) {
        // Subtracting the start's epoch day gives a date whose epoch day is the difference; for
        // example, start 100 and end 109 give 9, so 10 days inclusive.
        val days = endDate.minusDays(startDate.toEpochDay()).toEpochDay() + 1
        detailingAnalytics.calendarPeriodApply(days.toString())
        // True when the range spans at most 30 days inclusive. With end 109, end minus 30 is 79:
        // start 80 (30 days) lists on screen, while start 79 (31 days) takes the e-mail path.
        if (startDate.isAfter(endDate.minusDays(30))) {
            _showPeriodAsListView.value = Pair(startDate, endDate)
        } else {
            _isEmailLoaded.value = false
            _period.value = Pair(startDate, endDate)
            // Uses the e-mail pair loaded by getUserEmail; it is null if that load has not
            // finished.
            _showEmailListView.value = userEmail.value
            _isEmailLoaded.value = true
        }
    }

    fun onTodayWeekItemPressed(data: DetailingItemDTO, position: Int) {
        // Relies on the bounds stored by an earlier getTodayWeekDetails call; before that call,
        // empty strings are sent.
        onDetailingItemPressed(data, startPeriod ?: "", endPeriod ?: "", position)
        sendDetailAnalytics(position)
    }

    /**
     * Функция для проверки показа диалога при переходе в Фрагмент периода.
     * Диалог покзывается только самый первый раз, если пользователь не уходил с фрагмента
     * @param isPeriodFragment - это период ли фрагмент
     */
    private fun checkForPeriodDialog(isPeriodFragment: Boolean) {
        // The dialog shows only on the period fragment and only while no sub-detail screen has
        // been opened.
        if (isPeriodFragment && !navigatedToSubDetailFragments) {
            _showPeriodDialog.value = Unit
            navigatedToSubDetailFragments = false
        }
    }

    fun setFalseToNavigatedToSubDetailFragments() {
        // Lets the next getUserEmail call from the period fragment show the dialog again.
        if(navigatedToSubDetailFragments)
            navigatedToSubDetailFragments = false
    }

    fun sendAnalytics(position: Int) {
        todayOrWeekPosition = position
        when(position) {
            0 -> sendAnalyticalSimpleEvent("costsMainUserToday", javaClass.simpleName)
            1 -> sendAnalyticalSimpleEvent("costsMainUserWeek", javaClass.simpleName)
            2 -> sendAnalyticalSimpleEvent("costsMainUserMonth", javaClass.simpleName)
            3 -> sendAnalyticalSimpleEvent("costsMainUserPeriod", javaClass.simpleName)
        }
    }

    private fun sendDetailAnalytics(position: Int) {
        when(position) {
            0 -> {
                // Only three combinations send an event: pressed 0 with stored 0 or 1, and pressed
                // 1 with stored 0.
                when(todayOrWeekPosition) {
                    0 -> sendAnalyticalSimpleEvent("costsMainUserTodaySummary", javaClass.simpleName)
                    1 -> sendAnalyticalSimpleEvent("costsMainUserWeekSummary", javaClass.simpleName)
                }
            }
            1 -> {
                when(todayOrWeekPosition) {
                    0 -> sendAnalyticalSimpleEvent("costsMainUserTodayCalls", javaClass.simpleName)
                }
            }
        }
    }

    fun addNotificationEmailButtonClick() {
        // Tells the notification-adding screen that the transition comes from detailing.
        val map: HashMap<String, ParcelableString> = hashMapOf("ARG_SOURCE_TYPE_FOR_TRANSITION" to ParcelableString("NOTIFICATION_EMAIL_SOURCE_DETAILING"))
        _showNotificationAddingActivity.value = map
    }

    fun onTabSelected(position: Int) {
        // Uses the same position-to-label mapping as onDetailingItemPressed; other positions send
        // nothing.
        when(position) {
            0 -> {
                detailingAnalytics.tabPageClick("today")
            }
            1 -> {
                detailingAnalytics.tabPageClick("7days")
            }
            2 -> {
                detailingAnalytics.tabPageClick("30days")
            }
            3 -> {
                detailingAnalytics.tabPageClick("period")
            }
        }
    }

}
