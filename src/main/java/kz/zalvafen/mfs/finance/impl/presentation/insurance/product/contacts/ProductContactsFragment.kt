/*
 * Hosts a non-draggable bottom sheet whose Compose screen draws the view model's UI state and
 * sends user actions back to it. One-off effects from the view model are collected and turned into
 * navigator calls that either close the sheet or open a link.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ProductContactsFragment : MfsBottomSheetComposeFragment() {

    override val isDraggable: Boolean = false

    private val args by navArgs<ProductContactsFragmentArgs>()

    /**
     * The launcher from the navigation arguments is the view model's construction parameter, so
     * the arguments must be readable when the view model is first accessed.
     */
    private val viewModel by viewModel<ProductContactsViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<ProductContactsNavigator>(
        qualifier = null,
        parameters = { parametersOf(findNavController()) },
    )

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and stops when
        // it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ProductContactsScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ProductContactsEffect) {
        when (effect) {
            is ProductContactsEffect.CloseScreen -> navigator.closeScreen()
            is ProductContactsEffect.OpenLink -> navigator.openLink(link = effect.link)
        }
    }
}
