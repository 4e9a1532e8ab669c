/*
 * Hosts the ringtone search screen in Compose: a view model built from the launcher navigation
 * argument supplies state to RingtoneSearchScreen and takes its actions, while one-off effects it
 * emits are collected and turned into navigator calls.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RingtoneSearchFragment : BaseComposeFragment() {

    private val args: RingtoneSearchFragmentArgs by navArgs()
    /**
     * Created lazily with args.launcher, so the fragment's arguments must already be set when the
     * view model is first used.
     */
    private val viewModel: RingtoneSearchViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * Built with the fragment's NavController, so it must first be used while the fragment sits in
     * a navigation host.
     */
    private val navigator: RingtoneNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effects are collected once for as long as Content stays in
        // composition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .collectLatest(::handleEffect)
        }
        RingtoneSearchScreen(
            uiState = uiState.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: RingtoneSearchEffect) {
        when (effect) {
            is RingtoneSearchEffect.CloseScreen -> navigator.navigateBack()
            is RingtoneSearchEffect.OpenRingtoneMenuScreen -> navigator.navigateToRingtoneMenu(
                effect.launcher
            )

            is RingtoneSearchEffect.OpenArtistScreen -> navigator.navigateToRingtoneArtist(
                effect.launcher
            )

            is RingtoneSearchEffect.OpenRingtoneBottomSheet -> navigator.navigateExpandedPlayer(
                effect.launcher
            )
        }
    }
}
