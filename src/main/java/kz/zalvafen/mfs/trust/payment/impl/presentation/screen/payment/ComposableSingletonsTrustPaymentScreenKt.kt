/*
 * Defines preview composables for the trust payment screen, one pair per operator. Each content
 * lambda renders TrustPaymentScreen with mock state for its operator and an empty lambda as the
 * second argument. Each wrapper lambda passes that content into the operator's app theme. The two
 * pairs differ only in the OperatorType given to mockUiState and in the theme used.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsTrustPaymentScreenKt {
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val tele2PreviewContent: @Composable () -> Unit = {
        TrustPaymentScreen(
            mockUiState(OperatorType.Tele2),
            {},
        )
    }

    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    /**
     * This has the same shape as the Tele2 content, so a change to TrustPaymentScreen's parameters
     * must be made in both.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        TrustPaymentScreen(
            mockUiState(OperatorType.Talrevia),
            {},
        )
    }

    /**
     * Talrevia preview, the same as Tele2 but with Talrevia state and theme.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:parameter-list-spacing")
    internal val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
