/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and every use
 * shares that same instance.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsSharingDonorDetailsScreenKt {
    /**
     * Loading placeholder that fills the whole space and carries a fixed tag id so UI tests can
     * find it.
     */
    val loadingContent: @Composable () -> Unit = {
        SharingDonorLoadingContent(
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenLoadingContent")
                .fillMaxSize()
        )
    }

    /**
     * A sample with a default state, a no-op handler and Talrevia as the operator.
     */
    val talreviaPreviewContent: @Composable () -> Unit = {
        SharingDonorDetailsScreen(
            SharingDonorDetailsUiState(),
            {},
            OperatorType.Talrevia
        )
    }
}
