/*
 * Drives a screen that sends a detailing report to an email address the user types. On creation it
 * fills in the texts. Each input edit stores the new field value and clears the error flag. A send
 * click checks the trimmed text, then calls the repository with the period and filter values taken
 * from the launcher. Both outcomes go through closeWithResult: success carries the returned
 * message, and failure carries the exception message. closeWithResult publishes the result under a
 * fixed key and then asks the screen to close.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingSendEmailParams
import kz.zalvafen.detailing.impl.domain.repository.DetailingRepository
import kz.zalvafen.detailing.impl.presentation.analytics.DetailingAnalytics
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendEmailResult
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher
import kz.zalvafen.detailing.impl.presentation.utils.ext.isEmailPattern

class DetailingSendEmailViewModel(
    private val detailingRepository: DetailingRepository,
    private val navigationResultManager: NavigationResultManager,
    private val launcher: DetailingSendToNewEmailLauncher,
    private val detailingAnalytics: DetailingAnalytics
) : ChannelViewModel<DetailingSendEmailAction, DetailingSendEmailUiState, DetailingSendEmailEffect>(
    DetailingSendEmailUiState()
) {

    init {
        getData()
    }

    /**
     * Editing the text hides any earlier error highlight, so the error only stays visible for text
     * that has not changed since it failed the check.
     */
    override fun action(action: DetailingSendEmailAction) = when (action) {
        is DetailingSendEmailAction.OnSendDetailingSendClicked -> sendDetailing()
        is DetailingSendEmailAction.OnCloseScreenClicked -> setEffectSafely(DetailingSendEmailEffect.OnCloseScreen)
        is DetailingSendEmailAction.OnDomainInputChanged -> setState(
            uiState.value.copy(
                domain = action.value,
                isInputErrorStateVisible = false
            )
        )
    }

    private fun getData() {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    title = ResourceText.Res(R.string.detailing_new_email_bottomsheet_title),
                    subtitle = ResourceText.Res(R.string.detailing_new_email_bottomsheet_subtitle),
                    placeholder = ResourceText.Res(R.string.detailing_new_email_bottomsheet_label),
                    buttonName = ResourceText.Res(R.string.detailing_new_email_bottomsheet_button)
                )
            )
        }
    }

    private fun sendDetailing() {
        val email = uiState.value.domain.text.trim()
        if (email.isEmpty()) return

        // An address that fails the pattern keeps the screen open and only turns on the error
        // flag, which the next edit clears.
        if (!email.isEmailPattern()) {
            setState(
                uiState.value.copy(isInputErrorStateVisible = true)
            )
            return
        }

        // On error, onError reports a failed status to analytics and still closes the screen. It
        // passes the exception message, or an empty string if there is none, with isSuccess set to
        // false.
        viewModelScope.launchSafe(
            onError = { throwable ->
                detailingAnalytics.onDetailSendToEmailStatus(false)
                closeWithResult(
                    DetailingSendEmailResult(
                        message = throwable.message.orEmpty(),
                        isSuccess = false,
                    )
                )
            }
        ) {
            detailingAnalytics.onDetailSendToNewEmail()

            // Null launcher values fall back to defaults here: type becomes "all", and virtual and
            // hideFreeItems become false.
            val response = detailingRepository.sendToEmail(
                params = DetailingSendEmailParams(
                    email = email,
                    periodStart = launcher.periodStart,
                    periodEnd = launcher.periodEnd,
                    type = launcher.type ?: "all",
                    msisdn = launcher.msisdn,
                    virtual = launcher.virtual ?: false,
                    hideFreeItems = launcher.hideFreeItems ?: false,
                )
            )

            closeWithResult(
                DetailingSendEmailResult(
                    message = response,
                    isSuccess = true
                )
            )
        }
    }

    /**
     * The result is published under the "DETAILING_SEND_TO_EMAIL" key before the close effect is
     * emitted. If the order were swapped, the screen could be asked to close before its outcome
     * had been sent.
     */
    private suspend fun closeWithResult(result: DetailingSendEmailResult) {
        navigationResultManager.sendResult(result, "DETAILING_SEND_TO_EMAIL")
        setEffect(DetailingSendEmailEffect.OnCloseScreen)
    }
}
