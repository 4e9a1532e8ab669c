/*
 * Hosts the eSIM main page by feeding device eSIM support, user actions and navigation results
 * into EsimMainPageViewModel and carrying out the effects it emits. EsimMainScreen renders the
 * state, and each effect becomes a navigator call or a snackbar. Results from the confirmation
 * dialog and the OTP flow come back under one shared key and re-enter the view model as
 * OnNavigationResult actions.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainPageNavigator
import kz.zalvafen.change.esim.impl.presentation.screen.confirmation.EsimMainConfirmationLauncher
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageAction.OnNavigationResult
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.CloseCurrentScreen
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.OpenAuthorizationWithOtpScreen
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.OpenBottomSheet
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.OpenConfirmationScreen
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.OpenEsimSetupScreen
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageEffect.ShowSnackbarMessage
import kz.zalvafen.change.esim.impl.presentation.screen.otp.ChangeEsimOtpBehavior
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.setup.sim.api.presentation.extensions.isEsimSupported
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * The confirmation and OTP launchers both use this key, so the view model sees either outcome
 * through the same action, with a result typed Any.
 */
private const val ESIM_MAIN_NAVIGATION_KEY = "ESIM_MAIN_NAVIGATION_KEY"

internal class EsimMainFragment : BaseComposeFragment() {

  private val viewModel: EsimMainPageViewModel by viewModel()
  private val navigator: EsimMainPageNavigator by inject()
  private val navigationResultManager: NavigationResultManager by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only a supported device is reported, and otherwise the state keeps its default unsupported
    // value. This runs on every onCreate, including after recreation.
    if (requireContext().isEsimSupported()) viewModel.onEsimSupported()
  }

  @Composable
  override fun Content() {
    val uiStateState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // The Unit key starts this block once while Content stays in composition. Result observation
    // has to be launched first, because collectLatest below suspends for as long as the effect
    // flow keeps running, and nothing after it would run.
    LaunchedEffect(Unit) {
      navigationResultManager.observeResult(ESIM_MAIN_NAVIGATION_KEY)
          .onEach { viewModel.action(OnNavigationResult(it)) }
          .launchWithLifecycle(viewLifecycleOwner)

      // collectLatest cancels a handleEffect that is still running when a new effect arrives, so a
      // snackbar still waiting in showSnackbar is cut short by the next effect.
      viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
    }

    EsimMainScreen(uiStateState.value, viewModel::action, snackbarHostState)
  }

  private suspend fun handleEffect(
      effect: EsimMainPageEffect,
      snackbarHostState: SnackbarHostState,
  ) {
    when (effect) {
      is CloseCurrentScreen -> navigator.closeCurrentScreen()
      is OpenEsimSetupScreen -> navigator.openEsimSetUpPage(effect.launcher)
      is OpenConfirmationScreen -> onOpenConfirmationScreen(effect.chargePrice)
      is OpenAuthorizationWithOtpScreen -> onOpenOtpScreen(effect.phoneNumber)
      is OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
      is ShowSnackbarMessage -> {
        // showSnackbar suspends until the snackbar is dismissed or acted on. The message is
        // resolved with the fragment's resources, and the snackbar type's name is passed in
        // actionLabel.
        snackbarHostState.showSnackbar(
            message = effect.message.toStringValue(resources),
            actionLabel = effect.snackbarType.name,
        )
      }
    }
  }

  private fun onOpenConfirmationScreen(chargePrice: BigDecimal) {
    // Passing ESIM_MAIN_NAVIGATION_KEY routes the confirmation result back through observeResult above.
    EsimMainConfirmationLauncher(ESIM_MAIN_NAVIGATION_KEY, chargePrice)
        .let(navigator::openConfirmationDialog)
  }

  private fun onOpenOtpScreen(phoneNumber: String) {
    // The OTP behavior gets the same ESIM_MAIN_NAVIGATION_KEY, so its outcome also reaches this screen's view
    // model.
    ChangeEsimOtpBehavior(ESIM_MAIN_NAVIGATION_KEY)
        .run { OtpLauncher(msisdn = phoneNumber, otpBehavior = this) }
        .let(navigator::openOtpAuthPage)
  }
}
