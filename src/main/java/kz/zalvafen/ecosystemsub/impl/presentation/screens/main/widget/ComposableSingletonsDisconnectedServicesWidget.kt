/*
 * Exposes two preview lambdas that both just call DisconnectedServicesWidgetPreview, so any sample
 * data lives in that function, not here.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val disconnectedServicesWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        DisconnectedServicesWidgetPreview()
    }

/**
 * Same call as disconnectedServicesWidgetTele2Preview.
 */
internal val disconnectedServicesWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        DisconnectedServicesWidgetPreview()
    }
