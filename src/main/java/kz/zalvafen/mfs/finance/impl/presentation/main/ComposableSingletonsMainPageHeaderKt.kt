package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * tele2Theme and talreviaTheme read tele2Header and talreviaHeader each time they compose, so
 * reassigning a header var changes what the themed wrapper renders.
 */
object ComposableSingletonsMainPageHeaderKt {
    var tele2Header: @Composable () -> Unit = {
        val state = mockUiState(OperatorType.Tele2)
        MainPageHeader(
            uiState = state,
            onAction = {}
        )
    }

    var talreviaHeader: @Composable () -> Unit = {
        val state = mockUiState(OperatorType.Talrevia)
        MainPageHeader(
            uiState = state,
            onAction = {}
        )
    }

    var tele2Theme: @Composable () -> Unit = {
        Tele2AppTheme(tele2Header)
    }

    var talreviaTheme: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaHeader)
    }
}
