/*
 * Hosts a Compose screen inside a fragment: MainScreen is drawn from the view model's UI state,
 * and user actions are sent back through viewModel.action. One-shot effects from the view model
 * become navigator calls or snackbars. Geolocation starts once the view exists, and
 * OnScreenStarted is sent on every onStart. Effect handling shares the SnackbarHostState
 * remembered in Content with MainScreen, so snackbars raised by effects appear in that screen's
 * host.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import android.os.Bundle
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.geolocation.api.presentation.feature.GeoLocation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : BaseComposeFragment() {

    override val applyInsets: Boolean get() = false
    private val viewModel by viewModel<MainViewModel>()
    private val navigator by inject<QazynaNavigator>()
    /**
     * The fragment itself is passed as the injection parameter when GeoLocation is resolved.
     */
    private val geoLocation by inject<GeoLocation> { parametersOf(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the fragment's view is created, not only once per fragment instance.
        geoLocation.start("qazyna")
    }

    @Composable
    override fun Content() {
        // The flow is collected only while the lifecycle is at least STARTED, so the UI state
        // stops updating in the background.
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, the collection is set up once when Content enters composition and is not
        // restarted by recompositions.
        LaunchedEffect(Unit) {
            viewModel
                .effect
                .onEach { effect ->
                    handleEffect(effect, snackbarHostState)
                }.launchWithLifecycle(viewLifecycleOwner)
        }

        MainScreen(
            state = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    override fun onStart() {
        super.onStart()

        // onStart fires on every return to the started state, so the view model receives this
        // action on each such return.
        viewModel.action(MainAction.OnScreenStarted)
    }

    private suspend fun handleEffect(
        effect: MainEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is MainEffect.OpenStudySection -> navigator.openStudySection()

            is MainEffect.OpenStudyBanner -> navigator.openStudyBanner(
                onboarding = effect.onboarding,
            )

            is MainEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is pressed,
                // so any later effect waits behind it in the onEach chain.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }

            is MainEffect.OpenMainTab -> navigator.openMainTab()

            is MainEffect.OpenPromoCodes -> navigator.openPromoCodes(effect.launcher)

            is MainEffect.OpenPromoCode -> navigator.openPromoCode(effect.launcher)

            is MainEffect.OpenOfferDetail -> navigator.openOfferDetail(effect.launcher)

            is MainEffect.OpenOffersHistory -> navigator.openOffersHistory()

            is MainEffect.OpenAsyqOptionsScreen -> navigator.openAsyqOptions(effect.launcher)

            is MainEffect.OpenTv -> navigator.openTv()

            is MainEffect.OpenExternalBrowser -> navigator.openExternalBrowser(effect.url)

            is MainEffect.OpenQinoList -> navigator.openQinoList()
            is MainEffect.OpenEnterPromocode -> navigator.openEnterPromocode()

            is MainEffect.OpenEcosystemSubscription -> navigator.openEcosystemSubscription()

            is MainEffect.OpenAllServicesScreen -> navigator.openServices(effect.launcher)

            is MainEffect.OpenServiceDetail -> navigator.openServiceDetail(effect.launcher)

            is MainEffect.OpenGameCenterBrowser -> navigator.openGameCenterBrowserScreen()

            is MainEffect.OpenAiGameBrowser -> navigator.openAiGameBrowserScreen(effect.url)

            is MainEffect.OpenQuiz -> navigator.openQuiz()
        }
    }
}
