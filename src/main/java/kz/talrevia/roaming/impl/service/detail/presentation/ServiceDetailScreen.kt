package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import kz.talrevia.core.ui.compose.theme.LegacyAppTheme

/**
 * Back-arrow slot content, tinted with the legacy theme's white icon color.
 */
private val navigateBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "navigate back",
        tint = LegacyAppTheme.legacyColors.iconWhite
    )
}

@Preview
@Composable
private fun ServiceDetailScreenPreview() {
    LegacyAppTheme {
        // Preview uses a fixed sample id and a no-op handler, so no action goes anywhere.
        ServiceDetailScreen(ServiceDetailUiState("5"), onAction = {})
    }
}
