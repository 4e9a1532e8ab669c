/*
 * Shows the subscription settings as a Compose bottom sheet. The view model, built with the
 * launcher from the navigation arguments, supplies the state the screen renders and receives the
 * screen's actions. One-shot effects from the view model become navigator calls that close the
 * sheet.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SubscriptionSettingsFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<SubscriptionSettingsFragmentArgs>()

    /**
     * The launcher is read from navArgs only when the view model is first created, so the
     * fragment's arguments must already be set.
     */
    private val viewModel: SubscriptionSettingsViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator by inject<EcosystemSubNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, the collector starts once when Content enters composition and survives
        // recompositions. collectLatest cancels an effect still being handled when a newer one
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }
        SubscriptionSettingsScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    /**
     * If the dialog is missing or is not a BottomSheetDialog, the safe cast leaves the sheet's
     * state unchanged.
     */
    override fun onStart() {
        super.onStart()
        // The settings and their buttons are taller than the sheet's peek on a phone: it opens whole.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleEffect(effect: SubscriptionSettingsEffect) {
        when (effect) {
            SubscriptionSettingsEffect.CloseScreen -> navigator.navigateBack()
            // Unlike CloseScreen, this leaves through the navigator's path for after a
            // subscription has been unplugged.
            SubscriptionSettingsEffect.CloseScreenWithResult -> {
                navigator.navigateBackAfterUnpluggingSubscription()
            }
        }
    }
}
