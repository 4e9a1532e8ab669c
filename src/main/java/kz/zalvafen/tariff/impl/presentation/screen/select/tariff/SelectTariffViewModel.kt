/*
 * Drives the tariff selection screen. On creation it loads tariffs for the launcher's order type
 * and campaign on the default dispatcher, picks an initial selection and switches the state to
 * Content. User actions arrive through action and either update the selected id in state or emit
 * one-off effects: closing, returning the chosen tariff, or opening its details. A failed load
 * also ends in Content, with an error snackbar that shows the exception message or a generic text.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.tariff.impl.R
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.domain.models.TariffType
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher
import kz.zalvafen.tariff.impl.presentation.mapper.TariffDetailsDvoMapper
import kz.zalvafen.tariff.impl.presentation.mapper.TariffDvoMapper

internal class SelectTariffViewModel(
    private val tariffRepository: TariffRepository,
    private val tariffDetailsDvoMapper: TariffDetailsDvoMapper,
    private val tariffDvoMapper: TariffDvoMapper,
    private val launcher: SelectTariffPageLauncher,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ReplyViewModel<SelectTariffAction, SelectTariffUiState, SelectTariffEffect>(
        initialUiState = SelectTariffUiState(),
    ) {
    init {
        // Loading starts as soon as the view model is created, so the initial Loading state lasts
        // only until getTariffs finishes or fails.
        getTariffs()
    }

    override fun action(action: SelectTariffAction) {
        when (action) {
            SelectTariffAction.OnClose -> onClose()
            SelectTariffAction.OnMainButtonClicked -> onMainButtonClicked()
            is SelectTariffAction.OnTariffDetailsClicked -> onTariffDetailsClicked(action.tariff)
            is SelectTariffAction.OnTariffSelected -> onTariffSelected(action.selectedTariffId)
        }
    }

    private fun onClose() {
        setEffectSafely(SelectTariffEffect.Close)
    }

    private fun onMainButtonClicked() = viewModelScope.launchSafe(context = defaultDispatcher) {
        // Looks up the chosen id in the current list; if nothing is selected or the id is not
        // among the loaded tariffs, no effect is sent and the screen stays open.
        val tariff = uiState.value.tariffs.find { it.id == uiState.value.selectedTariffId }
        if (tariff != null) {
            val result = SelectTariffNavigationResult(tariff.let(tariffDvoMapper::map))
            setEffect(SelectTariffEffect.CloseWithResult(result))
        }
    }

    private fun onTariffDetailsClicked(tariff: Tariff) = viewModelScope.launchSafe(context = defaultDispatcher) {
        val tariffDetails = tariff.let(tariffDetailsDvoMapper::map)

        setEffect(SelectTariffEffect.OpenTariffDetails(TariffDetailsLauncher(tariffDetails)))
    }

    private fun onTariffSelected(selectedTariffId: Int?) {
        // Null is accepted and clears the selection, which makes the main button do nothing until
        // a tariff is chosen again.
        setState(uiState.value.copy(selectedTariffId = selectedTariffId))
    }

    private fun getTariffs() = viewModelScope.launchSafe(
        defaultDispatcher,
        onError = ::onError,
    ) {
        val tariffs = tariffRepository.getTariffs(getTariffType().nameString, launcher.campaignId.orEmpty())
        // Example: with tariffs 3 and 7, where 7 is recommended and the launcher preselects 3, the
        // state starts with 3; with no preselection it is 7, and with neither it stays null. The
        // launcher's id is not checked against the loaded list.
        var selectedTariffId: Int? = tariffs.find { it.isRecommended }?.id
        // A tariff preselected by the launcher takes precedence over the recommended one
        launcher.selectedTariff?.tariffId?.let { selectedTariffId = it }
        setState(
            uiState.value.copy(
                selectedTariffId = selectedTariffId,
                tariffs = immutableListOf(tariffs),
                lceState = LCEState.Content,
            ),
        )
    }

    /**
     * Maps the launcher's order type onto the domain type; this when has no else branch, so any
     * new launcher type must be mapped here before it compiles.
     */
    private fun getTariffType(): TariffType = when (launcher.orderType) {
        SelectTariffPageLauncher.TariffType.MNP -> TariffType.MNP
        SelectTariffPageLauncher.TariffType.SALE -> TariffType.SALE
    }

    private suspend fun onError(error: Throwable) {
        // Content rather than an error state is set, so the screen leaves Loading and shows the
        // list it already holds, which is empty after a failed first load.
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffect(
            SelectTariffEffect.ShowSnackbar(
                message = if (error.message != null) {
                    ResourceText.String(
                        error.message!!,
                    )
                } else {
                    ResourceText.Res(
                        R.string.eshop_something_went_wrong_warning,
                    )
                },
                snackbarType = SnackbarType.Error,
            ),
        )
    }
}
