/*
 * Holds composable lambdas that render FuelAmountScreen with mockUiState() and an empty action
 * handler, once inside Tele2AppTheme and once inside TalreviaAppTheme.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import androidx.compose.runtime.Composable

import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

@Suppress("unused")
internal object ComposableSingletonsFuelAmountScreen {

    val tele2Content: @Composable () -> Unit = {
        FuelAmountScreen(mockUiState(), {})
    }

    val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2Content)
    }

    val talreviaContent: @Composable () -> Unit = {
        FuelAmountScreen(mockUiState(), {})
    }

    val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaContent)
    }
}
