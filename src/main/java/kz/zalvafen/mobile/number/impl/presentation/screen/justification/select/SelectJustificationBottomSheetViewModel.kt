/*
 * Backs the justification bottom sheet. During construction it fills the state with the
 * repository's justifications. It then turns each screen action into a one-off effect: a selection
 * becomes CloseWithResult carrying the chosen item, and a close becomes CloseCurrentScreen. The
 * state is written only once, in init.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository

internal class SelectJustificationBottomSheetViewModel(
    private val eshopDocumentVerificationRepository: DocumentVerificationRepository,
) : ReplyViewModel<SelectJustificationBottomSheetAction, SelectJustificationBottomSheetState, SelectJustificationBottomSheetEffect>(
    initialUiState = SelectJustificationBottomSheetState()
) {

    init {
        // This runs during construction, so the list is set before any action can arrive and is
        // never reloaded afterwards.
        loadCachedJustification()
    }

    override fun action(action: SelectJustificationBottomSheetAction) {
        when (action) {
            is SelectJustificationBottomSheetAction.OnClose -> onClose()
            is SelectJustificationBottomSheetAction.OnJustificationSelected -> onNumberJustifierSelected(action.justification)
        }
    }

    private fun onNumberJustifierSelected(selectedJustifier: Justification) {
        setEffectSafely(SelectJustificationBottomSheetEffect.CloseWithResult(selectedJustifier))
    }

    private fun onClose() {
        setEffectSafely(SelectJustificationBottomSheetEffect.CloseCurrentScreen)
    }

    /**
     * The repository is read synchronously on the constructing thread, and copy changes only the
     * justifications field of the current state.
     */
    private fun loadCachedJustification() {
        setState(
            uiState.value.copy(
                justifications = eshopDocumentVerificationRepository.getJustifications()
            )
        )
    }
}
