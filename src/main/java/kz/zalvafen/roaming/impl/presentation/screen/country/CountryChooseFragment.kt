/*
 * Shows the country picker as a Compose bottom sheet and connects it to its view model. The
 * launcher taken from the navigation arguments goes to the view model and also decides what
 * happens once a country is picked. UI state is collected with lifecycle awareness, user actions
 * go back through viewModel.action, and one-shot effects are handled inside the fragment.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigation
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CountryChooseFragment : BaseBottomSheetComposeFragment(true) {

    private val args by navArgs<CountryChooseFragmentArgs>()

    /**
     * Re-read through args on each access, so it is only usable once the fragment has its
     * arguments.
     */
    internal val launcher get() = args.launcher

    /**
     * Koin's inject is lazy, so findNavController runs on first use, after the fragment is
     * attached, and the navigator gets this fragment's NavController.
     */
    internal val navigator by inject<RoamingFormNavigator>{ parametersOf(findNavController()) }

    private val viewModel by viewModel<CountryChooseViewModel> { parametersOf(launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is
        // cancelled when it leaves; collectLatest drops handling of an older effect if a newer one
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                when(effect){
                    is CountryChooseEffect.OnCountrySelected -> {
                        // Selection is left to the launcher's behavior, which gets the
                        // NavController so it can navigate by itself.
                        launcher.behavior.onCountrySelected(effect.item,findNavController())
                    }
                    is CountryChooseEffect.Close -> navigator.navigate(RoamingFormNavigation.Back)
                }
            }
        }

        CountryChooseScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }
}
