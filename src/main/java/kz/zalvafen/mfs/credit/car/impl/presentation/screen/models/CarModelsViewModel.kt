/*
 * Loads and shows the car models of one brand: the launcher supplies the toolbar title and the
 * brand id used for the repository call. action() sends user input to private handlers. Closing
 * the screen and opening the order screen go out as effects, while load progress is kept in
 * lceState.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarModelsAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderLauncher

internal class CarModelsViewModel(
    private val launcher: CarModelsLauncher,
    private val creditCarRepository: CreditCarRepository,
    private val analytics: CarModelsAnalytics,
) : ReplyViewModel<CarModelsAction, CarModelsUiState, CarModelsEffect>(CarModelsUiState(toolbarTitle = launcher.brandName)) {

    init {
        loadModels()
    }

    override fun action(action: CarModelsAction) {
        when (action) {
            is CarModelsAction.OnBackButtonClicked -> {
                onBackButtonClicked()
            }

            is CarModelsAction.OnActionButtonClicked -> {
                onActionButtonClicked()
            }

            is CarModelsAction.OnCarModelClicked -> {
                onCarModelClicked(action.carModel)
            }
        }
    }

    private fun onBackButtonClicked() {
        val effect = CarModelsEffect.CloseScreen
        setEffectSafely(effect)
    }

    private fun onActionButtonClicked() {
        loadModels()
    }

    private fun onCarModelClicked(carModel: CarModel) {
        // Analytics receives the model name, while the order screen receives only the model id
        // through its launcher.
        analytics.onCarModelClicked(carModel.name)
        val launcher = CarOrderLauncher(carModel.id)
        val effect = CarModelsEffect.OpenCarOrderScreen(launcher)
        setEffectSafely(effect)
    }

    private fun loadModels() {
        // On failure only lceState becomes Error with the throwable; models and title keep their
        // last values.
        viewModelScope.launchSafe(onError = { throwable ->
            setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
        }) {
            // Runs on every call, so a retry from the action button after an error shows Loading
            // again before fetching.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val models = creditCarRepository.getModels(launcher.brandId)
            // An empty repository result still yields Content, with an empty list.
            setState(uiState.value.copy(lceState = LCEState.Content, models = ImmutableList(models)))
        }
    }
}
