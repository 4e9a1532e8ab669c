/*
 * Hosts the country chooser as a bottom-sheet Compose fragment that renders CountryChooseScreen
 * and reacts to the view model's effects. When an OpenRoaming effect arrives, it navigates to the
 * roaming root screen with the chosen country code and then reports the choice to analytics.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.roaming.impl.navigation.RoamingNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CountryChooseFragment : BaseBottomSheetComposeFragment(true) {
    /**
     * Injected lazily with this fragment's NavController as a Koin parameter, so it is resolved
     * only on first use.
     */
    private val navigation: RoamingNavigation by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val viewModel = getViewModel<CountryChooseViewModel>()

        // Keyed on Unit, so collection starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                if (effect is CountryChooseEffect.OpenRoaming) {
                    navigation.openRoamingRootScreen(effect.item?.countryCode)
                    // A null country is reported with an empty name.
                    viewModel.onAnalyticsCountryChooseClick(effect.item?.name ?: "")
                }
            }
        }

        CountryChooseScreen(viewModel)
    }
}
