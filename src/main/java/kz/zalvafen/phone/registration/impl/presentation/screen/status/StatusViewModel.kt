/*
 * Drives the phone registration status screen. On creation it sends either resident or foreigner
 * registration data taken from the launcher, stores the returned id, and polls the repository for
 * that id's status. A processing status starts a five-second countdown that ends in another poll,
 * so polling repeats until some other status arrives or the view model is cleared. Warning and
 * error statuses become an error-screen effect, while a verified status switches the UI state to
 * Content. User actions either close the screen or, after logging an analytics result, open the
 * main screen.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import androidx.lifecycle.viewModelScope
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.domain.model.ForeignerData
import kz.zalvafen.phone.registration.impl.domain.model.ResidentData
import kz.zalvafen.phone.registration.impl.domain.model.StatusType
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics

internal class StatusViewModel(
    private val launcher: StatusLauncher,
    private val phoneRegistrationRepository: PhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<
        StatusAction,
        StatusUiState,
        StatusEffect>(
    initialUiState = StatusUiState(),
) {

    /**
     * Holds the running countdown so that onCleared and the timer block can cancel it; each new
     * countdown overwrites the reference.
     */
    private var timerJob: Job? = null
    /**
     * The registration id is set by the IO coroutine and read by the polling coroutines; the
     * initial 0 is replaced before any poll, because getStatus only runs after set.
     */
    private val statusId = AtomicReference<Int>(0)

    init {
        // Only the exact code "resident" takes the resident path; any other value is sent as a
        // foreigner registration, and the code itself is forwarded in the request.
        when (launcher.code) {
            "resident" -> registerResident()
            else -> registerForeigner()
        }
    }

    override fun action(action: StatusAction) {
        when (action) {
            is StatusAction.OnBackClicked -> onBackClicked()
            is StatusAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
        }
    }

    override fun onCleared() {
        // Stops a pending countdown so it cannot start another poll after the view model goes
        // away.
        timerJob?.cancel()
        timerJob = null
        super.onCleared()
    }

    private fun registerResident() {
        viewModelScope.launchSafe(
            context = Dispatchers.IO,
        ) {
            val id = phoneRegistrationRepository.registerResident(
                ResidentData(
                    iin = launcher.iin,
                    wayCode = launcher.code,
                    liveliness = launcher.liveliness,
                    justification = launcher.justification
                )
            )
            // The id must be stored before getStatus runs, because getStatus reads it from
            // statusId.
            statusId.set(id)
            getStatus()
        }
    }

    private fun registerForeigner() {
        viewModelScope.launchSafe(
            context = Dispatchers.IO,
        ) {
            // The foreigner's birth date is converted from day.month.year to year-month-day before
            // it is sent.
            val id = phoneRegistrationRepository.registerForeigner(
                ForeignerData(
                    code = launcher.code,
                    id = launcher.id,
                    iin = launcher.iin,
                    birthDate = launcher.birthDate.toRequiredDateFormat(),
                    gender = launcher.gender,
                    country = launcher.country,
                    nationality = launcher.nationality,
                    firstNameLatin = launcher.firstNameLatin,
                    lastNameLatin = launcher.lastNameLatin,
                    frontPicture = launcher.frontPicture,
                    facePicture = launcher.facePicture,
                    liveliness = launcher.liveliness,
                    justification = launcher.justification,
                )
            )
            statusId.set(id)
            getStatus()
        }
    }

    private fun getStatus() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            val status = phoneRegistrationRepository.getStatus(
                id = statusId.get()
            )
            // The checks run in order and the first match wins; if none matches, neither an effect
            // nor a state change happens and polling stops.
            when {
                StatusType.isProcessing(status.status) -> onStatusProcessing()
                StatusType.isWarning(status.status) -> openWarningScreen()
                StatusType.isError(status.status) -> openErrorScreen(status.status)
                StatusType.isVerified(status.status) -> onStatusVerified()
            }
        }
    }

    private fun onStatusProcessing() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            // When the countdown ends, the block clears the finished timer reference and polls
            // again, so a processing status is re-checked about every five seconds.
            startTimer(
                block = {
                    timerJob?.cancel()
                    timerJob = null
                    getStatus()
                }
            )
        }
    }

    // Counts down FIVE_SECOND ticks of ONE_SECOND each, then runs the block once.
    private fun startTimer(
        block: () -> Unit,
    ) {
        timerJob = viewModelScope.launchSafe(
            context = Dispatchers.Default,
        ) {
            // With FIVE_SECOND at 5 and ONE_SECOND at 1000 ms, the loop waits five times while i
            // goes 4, 3, 2, 1, 0, so block runs once about five seconds after the start.
            var i = FIVE_SECOND
            while (i > ZERO) {
                delay(ONE_SECOND)
                i--
                if (i == ZERO) {
                    block()
                }
            }
        }
    }

    private fun openWarningScreen() {
        // A warning asks for a reshoot, so the error screen is told to return to the scan screen
        // with the status type RESHOOT.
        setEffectSafely(
            StatusEffect.OpenErrorScreen(
                launcher = ErrorLauncher(
                    icon = R.drawable.ic_phone_register_warning,
                    title = R.string.phone_register_error_title_3,
                    description = R.string.phone_register_error_description_3,
                    buttonText = R.string.phone_register_error_button_text_2,
                    isToScanScreen = true,
                    statusType = "RESHOOT",
                )
            )
        )
    }

    private fun openErrorScreen(
        status: String
    ) {
        // Unlike the warning case, the raw status string is forwarded, so the error screen
        // receives the exact status.
        setEffectSafely(
            StatusEffect.OpenErrorScreen(
                launcher = ErrorLauncher(
                    icon = R.drawable.ic_phone_register_error,
                    title = R.string.phone_register_error_title_4,
                    description = R.string.phone_register_error_description_4,
                    buttonText = R.string.phone_register_error_button_text_1,
                    statusType = status,
                )
            )
        )
    }

    private fun onBackClicked() {
        setEffectSafely(
            StatusEffect.CloseScreen
        )
    }

    private fun onPrimaryButtonClicked() {
        // The analytics result is logged before the navigation effect is emitted.
        phoneRegistrationAnalytics.onResult("VERIFIED")
        setEffectSafely(
            StatusEffect.OpenMainScreen
        )
    }

    private fun onStatusVerified() {
        // Content replaces the initial Loading state; this is the only place in the class that
        // changes the state.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content
            )
        )
    }

    private fun String.toRequiredDateFormat(): String {
        return try {
            // New formatters are created on each call with Locale.US, so the result does not
            // depend on the device locale; for example, "05.03.1990" becomes "1990-03-05".
            val inputFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            val outputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            val date: Date? = inputFormatter.parse(this)
            outputFormatter.format(date ?: String.empty)
        } catch (_: ParseException) {
            // Text that fails to parse is sent unchanged.
            this
        }
    }

}

/**
 * The number of one-second ticks before the next status poll.
 */
private const val FIVE_SECOND = 5

private const val ONE_SECOND = 1_000L

private const val ZERO = 0
