package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Preview content: each operator's screen lambda, built from mock state, is wrapped once in that
 * operator's theme.
 */
internal object ComposableSingletonsTrustPaymentScreenKt {
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val `lambda-1`: @Composable () -> Unit = {
        TrustPaymentScreen(
            mockUiState(OperatorType.Tele2),
            {},
        )
    }

    /**
     * Tele2 preview: the Tele2 mock state shown inside Tele2AppTheme, with actions ignored.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val `lambda-2`: @Composable () -> Unit = {
        Tele2AppTheme(`lambda-1`)
    }

    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val `lambda-3`: @Composable () -> Unit = {
        TrustPaymentScreen(
            mockUiState(OperatorType.Talrevia),
            {},
        )
    }

    /**
     * Talrevia preview, the same as Tele2 but with Talrevia state and theme.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val `lambda-4`: @Composable () -> Unit = {
        TalreviaAppTheme(`lambda-3`)
    }
}
