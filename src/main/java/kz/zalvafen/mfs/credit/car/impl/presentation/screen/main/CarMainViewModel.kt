/*
 * Drives the car credit main screen by loading the main page from the repository, turning UI
 * actions into state changes or one-shot effects, and sending analytics. Each state update copies
 * uiState.value, so any field not named in the copy keeps its current value.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarMainAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsLauncher

class CarMainViewModel(
    private val creditCarRepository: CreditCarRepository,
    private val analytics: CarMainAnalytics
) : ReplyViewModel<CarMainAction, CarMainUiState, CarMainEffect>(CarMainUiState()) {

    /**
     * Loading starts as soon as the view model is built, so the default Loading state is replaced
     * without any action from the screen.
     */
    init {
        loadMainPage()
    }

    override fun action(action: CarMainAction) {
        when (action) {
            is CarMainAction.OnBackButtonClicked -> onBackButtonClicked()
            is CarMainAction.OnActionButtonClicked -> onActionButtonClicked()
            is CarMainAction.OnImageLoadFailure -> onImageLoadFailure()
            is CarMainAction.OnImageLoadSuccess -> onImageLoadSuccess()
            is CarMainAction.OnBrandClicked -> onBrandClicked(action.brand)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(CarMainEffect.CloseScreen)
    }

    /**
     * The action button runs the whole load again, which first puts lceState back to Loading.
     */
    private fun onActionButtonClicked() {
        loadMainPage()
    }

    /**
     * Hiding the image also switches toolbarColor to white and the icons to the default color, so
     * the toolbar stays readable without the image behind it.
     */
    private fun onImageLoadFailure() {
        setState(
            uiState.value.copy(
                isImageVisible = false,
                isToolbarVisible = true
            )
        )
    }

    /**
     * The toolbar is shown once the image has loaded either way, and here the image stays visible,
     * so the toolbar stays transparent.
     */
    private fun onImageLoadSuccess() {
        setState(uiState.value.copy(isToolbarVisible = true))
    }

    /**
     * The brand name is logged to analytics before the navigation effect is sent, and the launcher
     * passes both the id and the name on to the models screen.
     */
    private fun onBrandClicked(brand: MainPage.Brand) {
        analytics.onBrandClicked(brand.name)

        val launcher = CarModelsLauncher(
            brandId = brand.id,
            brandName = brand.name
        )

        setEffectSafely(CarMainEffect.OpenCarModelsScreen(launcher))
    }

    /**
     * All content fields are written in a single copy after getMainPage returns, and screen-view
     * analytics fire only after a successful load.
     */
    private fun loadMainPage() {
        // Failures go to onError, which changes only lceState. Content from an earlier successful
        // load stays in the state.
        viewModelScope.launchSafe(
            onError = { error ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(error)
                    )
                )
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))

                val page = creditCarRepository.getMainPage()

                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        imageLink = page.imageLink,
                        title = page.title,
                        brands = ImmutableList(page.brands),
                        stepsTitle = page.stepsTitle,
                        steps = ImmutableList(page.steps)
                    )
                )

                analytics.onScreenViewed()
            }
        )
    }
}
