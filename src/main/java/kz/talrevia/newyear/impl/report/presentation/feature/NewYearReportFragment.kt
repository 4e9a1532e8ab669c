/*
 * Hosts the year-report screen in a Compose fragment. The view model's UI state is collected with
 * lifecycle awareness and passed to NewYearReportScreen, which sends user actions back through
 * viewModel::action. One-shot effects from the view model are collected separately and turned into
 * either back navigation or an intent for an external browser.
 */
package kz.talrevia.newyear.impl.report.presentation.feature

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.collectLatest

import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.newyear.impl.report.presentation.navigation.NewYearNavigation

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Фрагмент отчета года
 */
class NewYearReportFragment : BaseComposeFragment() {

    private val viewModel by viewModel<NewYearReportViewModel>()
    /**
     * Resolved lazily with this fragment's NavController as the Koin parameter, so it is first
     * created when an effect needs it.
     */
    private val navigator: NewYearNavigation by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so the collector starts once when Content enters composition and
        // recompositions do not restart it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        NewYearReportScreen(
            uiState = uiState,
            handleAction = viewModel::action,
        )
    }

    @Suppress("DesignSystem")
    override fun systemBarsPaddingVisible(): Boolean = false

    private fun handleEffect(effect: NewYearReportEffect) {
        when (effect) {
            is NewYearReportEffect.BackToPreviousScreen -> navigator.openPreviousScreen()

            is NewYearReportEffect.OpenUrlOnExternalBrowser -> tryOpenLinkOnExternalBrowser(effect.url)
        }
    }

    private fun tryOpenLinkOnExternalBrowser(link: String) {
        // Failures here, such as no app able to open the link, are swallowed. A null context opens
        // nothing.
        runCatching {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link),
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }
}
