/*
 * Hosts the gift details screen in a bottom sheet: navigation arguments feed the view model, and
 * its state flow drives the composable.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment

class GiftDetailsFragment : BaseBottomSheetComposeFragment() {

    private val args: GiftDetailsFragmentArgs by navArgs()

    /**
     * Koin builds the view model with the launcher from the navigation arguments as its parameter,
     * resolved lazily on first access.
     */
    private val viewModel: GiftDetailsViewModel by viewModel {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        // Collection pauses below the started state, and each new state recomposes the screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        GiftDetailsScreen(uiState = uiState)
    }
}
