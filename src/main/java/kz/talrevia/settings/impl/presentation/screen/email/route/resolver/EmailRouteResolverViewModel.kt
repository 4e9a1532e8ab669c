/*
 * Resolves which email settings screen to open for the selected account. On creation and on retry
 * it sets a Loading state, stops with an exception if the main account is not selected, and
 * force-loads the notification email content. It then emits one navigation effect based on that
 * content's status. The back and switch-account actions only emit effects, with the switch first
 * clearing attached account session info.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope

import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsLauncher
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

@Stable
internal class EmailRouteResolverViewModel(
    private val launcher: EmailRouteResolverLauncher,
    private val emailRepository: EmailRepository,
    private val multiUsersRepository: MultiUsersRepository
) : ReplyViewModel<EmailRouteResolverAction, EmailRouteResolverUiState, EmailRouteResolverEffect>(
    initialUiState = EmailRouteResolverUiState()
) {

    init {
        // The check starts as soon as the view model is created, so the screen begins resolving
        // before any user action.
        checkEmailStatus()
    }

    override fun action(action: EmailRouteResolverAction) {
        when (action) {
            // Retry repeats the whole check, including the account test and another forced fetch.
            EmailRouteResolverAction.OnRefreshPageAfterError -> checkEmailStatus()
            EmailRouteResolverAction.OnBackClick -> openPreviousScreen()
            EmailRouteResolverAction.OnSwitchToMainAccountButtonClick -> switchToMainAccount()
        }
    }

    private fun checkEmailStatus() {
        // The onError handler puts the throwable into an Error LCE state, which is what a retry
        // action is sent from.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable = throwable)))
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))

                val mainAccountSelected = multiUsersRepository.isMainAccountSelected()
                if (mainAccountSelected.not()) {
                    // A non-main account ends the check here with an exception carrying an empty
                    // message, before any email request is made.
                    throw ChildAccountRestrictionException(String.empty)
                }

                val notificationEmailContent =
                    emailRepository.getEmailContent(force = true)
                        ?: throw IllegalArgumentException("NotificationEmailContent has invalid data")

                when (notificationEmailContent.status) {
                    // Only the EMAIL_INFO status opens the details screen; every other status
                    // opens the editor.
                    NotificationEmailContent.Status.EMAIL_INFO -> {
                        // Both branches pass this screen's navigationFragmentKey and destinationId
                        // to the next launcher, so the next screen gets the same navigation
                        // target.
                        setEffectSafely(
                            EmailRouteResolverEffect.OpenDetailsScreen(
                                launcher = EmailDetailsLauncher(
                                    navigationFragmentKey = launcher.navigationFragmentKey,
                                    destinationId = launcher.destinationId
                                )
                            )
                        )
                    }
                    else -> {
                        // The editor starts at the ADD_NEW_EMAIL step whatever the non-EMAIL_INFO
                        // status was.
                        setEffectSafely(
                            EmailRouteResolverEffect.OpenEditorScreen(
                                launcher = EmailEditorLauncher(
                                    step = EmailEditorLauncher.Step.ADD_NEW_EMAIL,
                                    navigationFragmentKey = launcher.navigationFragmentKey,
                                    destinationId = launcher.destinationId
                                )
                            )
                        )
                    }
                }
            }
        )
    }

    private fun openPreviousScreen() {
        // Emitted directly, with no coroutine or state change.
        setEffectSafely(
            effect = EmailRouteResolverEffect.OpenPreviousScreen
        )
    }

    private fun switchToMainAccount() {
        // The home effect is sent only after clearAttachedAccountsSessionInfo returns, so
        // navigation comes after the cleanup.
        viewModelScope.launchSafe(
            block = {
                multiUsersRepository.clearAttachedAccountsSessionInfo()
                setEffect(EmailRouteResolverEffect.OpenHomeScreen)
            }
        )
    }

}
