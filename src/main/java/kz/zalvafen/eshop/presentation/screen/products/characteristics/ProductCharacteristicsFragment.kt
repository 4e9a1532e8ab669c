/*
 * Shows product characteristics in a bottom sheet: the view model supplies lifecycle-aware UI
 * state to the screen and receives its actions, while its one-off effects are collected and a
 * close effect dismisses the screen via the navigator.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductCharacteristicsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductCharacteristicsFragment : BaseBottomSheetComposeFragment(true) {
    private val args: ProductCharacteristicsFragmentArgs by navArgs()
    /**
     * The navigation launcher is handed to Koin as a parameter, giving the view model the
     * characteristics to show.
     */
    private val viewModel: ProductCharacteristicsViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ProductCharacteristicsNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, effect collection starts once on entering composition and is cancelled on
        // leaving it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ProductCharacteristicsScreen(
            state = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ProductCharacteristicsEffect) {
        when (effect) {
            ProductCharacteristicsEffect.CloseCurrentScreen -> navigator.close()
        }
    }
}
