/*
 * Holds two ready-made composable lambdas at file level. One draws the loading shimmer. The other
 * renders TumarScreen from a fixed TumarUiState with an onAction that ignores every action, so the
 * screen can be shown with no live data or handler.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import androidx.compose.runtime.Composable
import kz.talrevia.tumar.impl.domain.model.ActionButton
import kz.talrevia.tumar.impl.domain.model.ServiceStatus
import kz.talrevia.tumar.impl.presentation.screen.widget.shimmer.TumarLoadingShimmerWidget

/**
 * Kept as a top-level value, so every caller shares one lambda instance for a no-argument
 * composable slot.
 */
internal val loadingShimmerContent: @Composable () -> Unit = {
    TumarLoadingShimmerWidget()
}

// Sample screen with the service disabled, used for preview.
internal val tumarScreenPreviewContent: @Composable () -> Unit = {
    TumarScreen(
        uiState = TumarUiState(
            iconUrl = "https://dev.example/uploads/2023/10/11/c7b93b8063b17a7dbb92675b430290eb_original.379914.png",
            title = "Тұмар",
            statusType = ServiceStatus.ServiceStatusType.DISABLED,
            statusDescription = "Защита включена",
            actionButton = ActionButton("Выключить защиту", "connection"),
            showSystemNotificationAlert = false,
        ),
        onAction = { },
    )
}
