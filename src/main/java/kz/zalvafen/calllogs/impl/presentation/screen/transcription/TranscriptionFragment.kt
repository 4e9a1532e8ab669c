/*
 * Hosts the transcription screen in a fragment. The launcher argument comes from navigation and
 * goes to a view model obtained from Koin. The screen is drawn from the view model's state, and
 * user actions go back to the view model. Effects are collected while the content is composed and
 * turned into navigator calls.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TranscriptionFragment : BaseComposeFragment() {

  private val navigator by inject<CallLogsNavigator>()
  private val args by navArgs<TranscriptionFragmentArgs>()
  /**
   * parametersOf passes args.launcher to Koin's definition of the view model when it is first
   * created.
   */
  private val viewModel by viewModel<TranscriptionViewModel> { parametersOf(args.launcher) }

  @Composable
  override fun Content() {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keying on Unit starts collection once per composition entry, and recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
      viewModel.effect.collectLatest(::handleEffect)
    }
    TranscriptionScreen(uiState = uiState, onAction = viewModel::action)
  }

  private fun handleEffect(effect: TranscriptionEffect) {
    // The when must cover every subtype of the sealed interface, so each new effect needs a branch
    // here.
    when (effect) {
      is TranscriptionEffect.CloseScreen -> navigator.closeTranscriptionScreen()
    }
  }
}
