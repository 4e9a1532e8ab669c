/*
 * Loads email content from EmailRepository as soon as it is created, shows it through an LCE
 * state, and turns screen actions into navigation or snackbar effects. Bottom bar buttons are told
 * apart by their action string: one opens the editor, the other builds a removal confirmation
 * bottom sheet from the bottomSheet saved in state during loading. When a removal confirmation
 * result comes back as a navigation result, the email is removed behind a blocking progress
 * dialog. On success, the caller gets a removal result. Deleting only works after content has
 * loaded, because the sheet is read from uiState.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.settings.api.presentation.navigation.email.removal.EmailRemovalSuccessfulResult
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.talrevia.settings.impl.presentation.analytics.email.EmailAnalytics
import kz.talrevia.settings.impl.presentation.navigation.email.removal.EmailRemovalConfirmationResult
import kz.talrevia.settings.impl.presentation.screen.behavior.email.removal.EmailRemovalConfirmationBottomSheetBehavior
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.ButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kotlin.coroutines.CoroutineContext

internal class EmailDetailsViewModel(
    private val launcher: EmailDetailsLauncher,
    private val emailRepository: EmailRepository,
    private val buttonDvoModelMapper: ButtonDvoModelMapper,
    private val defaultDispatcher: CoroutineContext,
    private val emailAnalytics: EmailAnalytics,
) : ReplyViewModel<EmailDetailsAction, EmailDetailsUiState, EmailDetailsEffect>(EmailDetailsUiState()) {

    /**
     * The first load passes force = false. Only the retry after an error forces it.
     */
    init {
        getContent()
    }

    override fun action(action: EmailDetailsAction) {
        when (action) {
            EmailDetailsAction.OnRefreshPageAfterError -> getContent(force = true)
            EmailDetailsAction.OnBackClick -> openPreviousScreen()
            is EmailDetailsAction.OnBottomBarButtonClick -> handleBottomBarButtonClick(action.action)
            is EmailDetailsAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        }
    }

    /**
     * Sets Loading first, then fills in every content field at once. A null content becomes an
     * exception so that onError shows LCEState.Error instead of leaving the screen stuck on
     * Loading.
     */
    private fun getContent(force: Boolean = false) {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val content = emailRepository.getEmailContent(
                force = force,
                isEditStep = false,
            ) ?: throw IllegalArgumentException("NotificationEmailContent has invalid data")

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    description = content.description,
                    placeholderText = content.placeholderText.orEmpty(),
                    buttons = immutableListOf(content.buttons.map(buttonDvoModelMapper::map)),
                    bottomSheet = content.bottomSheet,
                )
            )
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(EmailDetailsEffect.OpenPreviousScreen)
    }

    /**
     * Action strings other than the two constants are ignored.
     */
    private fun handleBottomBarButtonClick(action: String) {
        when (action) {
            DELETE_EMAIL_BUTTON_ACTION -> openDeletingConfirmationBottomSheet()
            CHANGE_EMAIL_BUTTON_ACTION -> openEditorScreen()
        }
    }

    private fun openEditorScreen() {
        emailAnalytics.onEditButtonClick()

        // The editor gets the same navigationFragmentKey and destinationId that this screen
        // received in its launcher.
        setEffectSafely(
            EmailDetailsEffect.OpenEditorScreen(
                EmailEditorLauncher(
                    step = EmailEditorLauncher.Step.CHANGE_CURRENT_EMAIL,
                    navigationFragmentKey = launcher.navigationFragmentKey,
                    destinationId = launcher.destinationId,
                )
            )
        )
    }

    private fun openDeletingConfirmationBottomSheet() {
        // Runs on defaultDispatcher. The delete analytics event is logged even when no sheet can
        // be shown.
        viewModelScope.launchSafe(context = defaultDispatcher) {
            emailAnalytics.onDeleteButtonClick()

            // Returns without an effect if content has not loaded or had no bottom sheet.
            val bottomSheet = uiState.value.bottomSheet ?: return@launchSafe

            // Takes the first button of each type. If a type is missing, that button's title and
            // action are passed as null.
            val primaryButton = bottomSheet.buttons.firstOrNull {
                it.type == Button.Type.PRIMARY
            }
            val secondaryButton = bottomSheet.buttons.firstOrNull {
                it.type == Button.Type.SECONDARY
            }

            val bottomSheetLauncher = EmailRemovalConfirmationBottomSheetBehavior(
                titleValue = bottomSheet.title,
                subtitleValue = bottomSheet.subtitle,
                primaryButtonValue = primaryButton?.title,
                primaryButtonAction = primaryButton?.action,
                secondaryButtonValue = secondaryButton?.title,
                secondaryButtonAction = secondaryButton?.action,
                navigationFragmentKey = EmailDetailsFragment::class.java.name,
            ).let(::BottomSheetLauncher)

            setEffectSafely(EmailDetailsEffect.OpenBottomSheet(bottomSheetLauncher))
        }
    }

    /**
     * Any other result type is ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any) {
        if (navigationResult is EmailRemovalConfirmationResult) {
            deleteCurrentEmail()
        }
    }

    private fun deleteCurrentEmail() {
        // On failure, the dialog is hidden and an error snackbar is shown. The screen stays on its
        // loaded content.
        viewModelScope.launchSafe(
            onError = { throwable ->
                emailAnalytics.onFailedRemovalEmail(throwable)
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))

                setEffect(
                    EmailDetailsEffect.ShowSnackbar(
                        message = throwable.getErrorResourceText(),
                        snackbarType = SnackbarType.Error,
                    )
                )
            },
        ) {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))

            val removedEmail = emailRepository.removeNotificationEmail()

            // The dialog is hidden before the pause, so the delay happens with no blocking dialog
            // on screen.
            setState(uiState.value.copy(isBlockingProgressDialogVisible = false))

            delay(TIME_FOR_CONFIRMING_UPDATE)

            // A null removedEmail means no navigation happens, yet the success analytics below are
            // still logged.
            if (removedEmail != null) {
                setEffect(
                    EmailDetailsEffect.OpenPreviousScreenAfterEmailDeleting(
                        result = EmailRemovalSuccessfulResult(
                            message = removedEmail,
                        ),
                        navigationFragmentKey = launcher.navigationFragmentKey,
                        destinationId = launcher.destinationId,
                    )
                )
            }

            emailAnalytics.onSuccessfulRemovalEmail()
        }
    }
}

/**
 * 100 × 3 gives 300 ms of pause between hiding the dialog and leaving the screen.
 */
private const val TIME_FOR_CONFIRMING_UPDATE = 100L * 3

/**
 * These must match the action strings of the buttons returned in the email content, or clicks will
 * fall through the when.
 */
private const val CHANGE_EMAIL_BUTTON_ACTION = "CHANGE_EMAIL"
private const val DELETE_EMAIL_BUTTON_ACTION = "DELETE_EMAIL"
