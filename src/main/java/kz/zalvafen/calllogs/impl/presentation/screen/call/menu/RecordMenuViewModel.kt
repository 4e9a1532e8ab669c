/*
 * Drives a bottom-sheet menu for one call-log record, whose id comes from RecordMenuLauncher. On
 * construction it loads that record from CallLogsRepository and stores its name, its counterpart's
 * number and the injected OperatorType in the UI state. Each RecordMenuAction becomes a one-shot
 * effect: call the number, open the delete sheet or close the screen. State and effects live in a
 * ChannelScreenController, and every ScreenController member of the ViewModel forwards to it.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.call.delete.RecordDeleteBottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class RecordMenuViewModel(
    private val launcher: RecordMenuLauncher,
    private val callLogsRepository: CallLogsRepository,
    private val callLogsAnalytics: CallLogsAnalytics,
    private val operatorType: OperatorType,
) : ViewModel(), ScreenController<RecordMenuAction, RecordMenuUiState, RecordMenuEffect> {
    /**
     * Holds the state flow, seeded with a default RecordMenuUiState(), and the effect stream;
     * uiState and effect below are its flows, not copies.
     */
    private val delegate = ChannelScreenController<RecordMenuAction, RecordMenuUiState, RecordMenuEffect>(RecordMenuUiState())

    override val effect: Flow<RecordMenuEffect> = delegate.effect

    override val uiState: StateFlow<RecordMenuUiState> = delegate.uiState

    init {
        // Starts the load as soon as the ViewModel is created, so the state fills in
        // asynchronously after the first frame.
        getData()
    }

    override fun action(action: RecordMenuAction) {
        // OnCallClicked reads the number from the current state, so before the load ends it sends
        // whatever number the default state holds.
        when (action) {
            is RecordMenuAction.OnCallClicked -> setEffectSafely(RecordMenuEffect.CallNumber(uiState.value.number))
            is RecordMenuAction.OnDeleteClicked -> openDeleteRecord()
            is RecordMenuAction.OnCancelClicked -> setEffectSafely(RecordMenuEffect.CloseScreen)
        }
    }

    private fun openDeleteRecord() {
        // The analytics event is sent synchronously, before the effect coroutine is launched.
        callLogsAnalytics.callsJournalDelete1Click()
        viewModelScope.launchSafe {
            // The delete sheet gets only the record id, so the delete step works from the id
            // alone.
            setEffectSafely(
                RecordMenuEffect.OpenDeleteRecord(
                    launcher = BottomSheetLauncher(
                        behavior = RecordDeleteBottomSheetBehavior(
                            recordId = launcher.recordId,
                        ),
                    ),
                )
            )
        }
    }

    private fun getData() {
        viewModelScope.launchSafe {
            // getRecord may return null; the state then gets a null name and an empty number
            // through orEmpty.
            val record = callLogsRepository.getRecord(launcher.recordId)
            // The copy is built from the state value read when the load finishes, so only name,
            // number and operatorType change.
            setState(
                uiState.value.copy(
                    name = record?.name,
                    number = record?.interlocutor.orEmpty(),
                    operatorType = operatorType
                )
            )
        }
    }

    override suspend fun setEffect(effect: RecordMenuEffect) {
        delegate.setEffect(effect)
    }

    override fun setState(uiState: RecordMenuUiState) {
        delegate.setState(uiState)
    }

    override fun setState(reducer: RecordMenuUiState.() -> RecordMenuUiState) {
        delegate.setState(reducer)
    }

    override suspend fun setEffect(builder: () -> RecordMenuEffect) {
        delegate.setEffect(builder)
    }
}
