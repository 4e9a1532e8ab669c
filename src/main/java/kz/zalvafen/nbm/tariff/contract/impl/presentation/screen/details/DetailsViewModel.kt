/*
 * Runs the tariff contract details screen. It loads details when created and on refresh, and
 * downloads the contract document on request. Both flows run in viewModelScope through launchSafe,
 * and each state change copies the current uiState.value. DetailsEffect values carry back
 * navigation, file opening and error snackbars.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.FileRepository
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics

internal class DetailsViewModel(
    private val tariffContractRepository: TariffContractRepository,
    private val tariffContractAnalytics: TariffContractAnalytics,
    private val fileRepository: FileRepository
) : ReplyViewModel<DetailsAction, DetailsUiState, DetailsEffect>(DetailsUiState()) {

    /**
     * Loading starts as soon as the view model is created, so the default Loading state is
     * replaced without any user action.
     */
    init {
        getData()
    }

    override fun action(action: DetailsAction) {
        when (action) {
            is DetailsAction.OnBackClick -> setEffectSafely(DetailsEffect.Back)
            is DetailsAction.OnRefreshClick -> getData()
            is DetailsAction.OnDocumentClick -> openDocument()
        }
    }

    private fun openDocument() {
        // onError turns the exception message into an error snackbar, with "Error" when the
        // message is null. onFinally clears the blocking dialog after both success and failure.
        viewModelScope.launchSafe(
            onError = { error ->
                setEffect(
                    DetailsEffect.ShowSnackbar(
                        message = ResourceText.String(error.message ?: "Error"),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            onFinally = {
                setState(uiState.value.copy(isBlockingDialog = false))
            }
        ) {
            // The dialog is set before the details are read, so it covers the whole download.
            setState(uiState.value.copy(isBlockingDialog = true))

            // Details must already be loaded. A null details, document or url throws here, before
            // any download starts.
            val url = uiState.value.details?.document?.url!!
            val filePath = fileRepository.downloadFile(url)

            // A null file path throws in the same way as a null url; otherwise the path is parsed
            // into a Uri for the open-file effect.
            setEffect(DetailsEffect.OpenFile(uri = Uri.parse(filePath!!)))
        }
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            }
        ) {
            // Resetting to Loading lets a refresh after an error show progress again, and the copy
            // keeps any details loaded earlier.
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val details = tariffContractRepository.getDetails()!!
            // Analytics are sent only after a non-null result, passing the paid amount from the
            // payments progress.
            tariffContractAnalytics.contractTarifInfoShow(details.paymentsProgress.paid)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    details = details
                )
            )
        }
    }
}
