@file:Suppress(names = ["ktlint:standard:property-naming", "standard:backing-property-naming"])

package kz.talrevia.referral.program.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import kz.talrevia.referral.program.impl.presentation.widget.shimmer.ReferralProgramLoadingContent
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal object ComposableSingletons {
    val loadingContent: @Composable (() -> Unit) = { ReferralProgramLoadingContent() }
    /**
     * Renders the screen with one placeholder button and a no-op handler, so its actions go
     * nowhere.
     */
    val referralProgramScreenPreview: @Composable (() -> Unit) = {
        ReferralProgramScreen(
            uiState = ReferralProgramUiState(immutableListOf(
                Button("title", "action", Button.Type.PRIMARY, false, Button.ActionType.NATIVE, "code"),
            )),
            onAction = {},
        )
    }
}
