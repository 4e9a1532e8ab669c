/*
 * Backs a contact menu screen for one phone number, taken from launcher.number. At construction it
 * loads the stop-list numbers from the repository. It then stores in the UI state whether the
 * number is among them, together with the injected operator type. User actions read that flag:
 * cancelling logs one of two analytics events and emits a close effect, while the stop-list action
 * logs an event and emits an effect that opens either a delete or an add bottom sheet for the
 * number. State and effects are held by the delegated DefaultScreenController.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.add.StopListAddBottomSheetBehavior
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.delete.StopListDeleteBottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class ContactMenuViewModel(
    private val launcher: ContactMenuLauncher,
    private val contactsRepository: ContactsRepository,
    private val callLogsAnalytics: CallLogsAnalytics,
    private val operatorType: OperatorType
) : ViewModel(),
    ScreenController<ContactMenuAction, ContactMenuUiState, ContactMenuEffect> by DefaultScreenController(initialState = ContactMenuUiState()) {

    /**
     * The load starts at construction, so a tap that arrives before it finishes is handled with
     * containsInStopList as it stands in the initial ContactMenuUiState.
     */
    init {
        getData()
    }

    override fun action(action: ContactMenuAction) {
        when (action) {
            is ContactMenuAction.OnCancelClicked -> onCancelClicked()
            is ContactMenuAction.OnStopListActionClicked -> handleStopListAction()
        }
    }

    private fun onCancelClicked() {
        // The same flag that chooses the bottom sheet in handleStopListAction also chooses which
        // cancel event is logged here.
        if (uiState.value.containsInStopList)
            callLogsAnalytics.contactsCancelDeleteClick()
        else
            callLogsAnalytics.contactsCancelClick()
        setEffectSafely(ContactMenuEffect.CloseScreen)
    }

    private fun handleStopListAction() {
        // A number already in the stop list gets the delete sheet and any other number gets the
        // add sheet; both sheets receive the same number.
        if (uiState.value.containsInStopList) {
            callLogsAnalytics.contactsDeleteStoplist1Click()
            setEffectSafely(
                effect = ContactMenuEffect.OpenBottomSheet(
                    launcher = BottomSheetLauncher(
                        behavior = StopListDeleteBottomSheetBehavior(
                            number = launcher.number
                        )
                    )
                )
            )
        } else {
            callLogsAnalytics.contactsAddStoplist1Click()
            setEffectSafely(
                effect = ContactMenuEffect.OpenBottomSheet(
                    launcher = BottomSheetLauncher(
                        behavior = StopListAddBottomSheetBehavior(
                            number = launcher.number
                        )
                    )
                )
            )
        }
    }

    private fun getData() {
        viewModelScope.launchSafe {
            val stopList = contactsRepository.getStopListNumbers()
            // contains compares launcher.number with each fetched entry by equals.
            val contains = stopList.contains(launcher.number)
            // copy replaces only the flag and the operator type and keeps every other field of the
            // current state.
            setState(uiState.value.copy(containsInStopList = contains, operatorType = operatorType))
        }
    }

}
