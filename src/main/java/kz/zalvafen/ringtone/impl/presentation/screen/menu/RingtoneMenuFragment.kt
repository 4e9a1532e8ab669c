/*
 * Shows the ringtone menu as a Compose bottom sheet: the view model's state is rendered, user
 * actions go back to it, and its one-shot effects become navigation calls.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RingtoneMenuFragment : BaseBottomSheetComposeFragment() {

    private val args: RingtoneMenuFragmentArgs by navArgs()
    /**
     * The launcher navigation argument is passed through Koin parameters, so the view model is
     * built for this launcher.
     */
    private val viewModel: RingtoneMenuViewModel by viewModel { parametersOf(args.launcher) }
    /**
     * The navigator is bound to this fragment's NavController and resolved on first use.
     */
    private val navigator: RingtoneNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once when Content enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        RingtoneMenuScreen(uiState = uiState, onAction = viewModel::action)
    }

    private fun handleEffect(effect: RingtoneMenuEffect) {
        when (effect) {
            is RingtoneMenuEffect.OpenArtistScreen -> navigator.navigateToRingtoneArtist(effect.launcher)
        }
    }
}
