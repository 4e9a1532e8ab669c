/*
 * Holds the tariff picker's choices and pushes every screen event through one LiveData wrapped in
 * ViewState. On launch the period list is set at once, then Loading is posted and the tariff list
 * is fetched in viewModelScope, with any failure posted as an error. The fetched list fixes the
 * preselected tariff by id. Later user picks overwrite selectedTariff and selectedPeriod, and
 * closing emits both only while a tariff is set.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.cart.tariff.TariffData
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.presentation.cart.mappers.TariffDetailsUiModelMapper
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel

class SelectTariffViewModel(
    private val eshopCartRepository: EshopCartRepository,
    private val tariffDetailsUiModelMapper: TariffDetailsUiModelMapper,
) : ViewModel() {
    private val _viewState: MutableLiveData<ViewState<SelectTariffPageViewState>> =
        MutableLiveData()
    val viewState: LiveData<ViewState<SelectTariffPageViewState>> = _viewState

    /**
     * Null until the fetched list holds the launching tariff's id or the user picks a tariff;
     * while it is null, closing emits nothing.
     */
    private var selectedTariff: TariffData? = null
    /**
     * This default is used when the launching tariff carries no period; else the launched period
     * replaces it. The close event sends the period shown as selected if the user never picks one.
     */
    private var selectedPeriod: Period = Period.SIX_MONTH

    fun onSelectTariffPageLaunched(selectedTariff: TariffUiModel?) {
        // The period list is stored with value rather than postValue, so it lands before the
        // posted Loading; because of this, launch must run on the main thread.
        getPeriodList(selectedTariff?.period)
        onStartLoading()
        getTariffList(selectedTariff?.tariffId)
    }

    fun onSelectedPeriodChanged(period: Period) {
        this.selectedPeriod = period
    }

    fun onSelectedTariffChanged(tariffData: TariffData) {
        this.selectedTariff = tariffData
    }

    /**
     * Posts no close event when no tariff is selected.
     */
    fun onCLoseSelectTariff() {
        selectedTariff?.let { tariff ->
            _viewState.postValue(
                ViewState.Data(
                    SelectTariffPageViewState.CloseSelectTariffPage(
                        tariff,
                        selectedPeriod
                    )
                )
            )
        }
    }

    fun onTariffDetailsSelected(tariffData: TariffData) {
        // Only maps and posts the details; selectedTariff is left as it was.
        val tariffDetailsUiModel = tariffDetailsUiModelMapper.map(tariffData)
        _viewState.postValue(
            ViewState.Data(
                SelectTariffPageViewState.TariffDetailsSelected(tariffDetailsUiModel)
            )
        )
    }

    private fun getTariffList(selectedTariffId: Int?) {
        // Always requests MNP tariffs; the launching id is used only to preselect within the
        // result.
        viewModelScope.launchSafe(
            block = {
                val tariffList = eshopCartRepository.getTariffs(TariffData.TariffType.MNP)
                onTariffListFetched(tariffList, selectedTariffId)
            },
            errorBlock = ::onError
        )
    }

    private fun getPeriodList(period: Period?) {
        // A null launching period keeps the current value, for example SIX_MONTH on the first
        // launch, and that value is what gets shown as selected.
        period?.let { selectedPeriod = it }
        val periodList = Period.values().toList()
        _viewState.value =
            ViewState.Data(
                SelectTariffPageViewState.PeriodListFetched(
                    periodList,
                    period ?: selectedPeriod
                )
            )
    }

    private fun onStartLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    private fun onTariffListFetched(tariffList: List<TariffData>, selectedTariffId: Int?) {
        // If no tariff matches, for example when the id is null or is absent from the list, this
        // sets selectedTariff back to null, even if the user had already picked a tariff before
        // the list arrived.
        this.selectedTariff = tariffList.firstOrNull { it.id == selectedTariffId }
        _viewState.postValue(
            ViewState.Data(
                SelectTariffPageViewState.TariffListFetched(
                    tariffList,
                    selectedTariffId
                )
            )
        )
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }
}
