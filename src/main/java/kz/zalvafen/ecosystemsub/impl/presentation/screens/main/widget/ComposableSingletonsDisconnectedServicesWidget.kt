package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

/**
 * Calls DisconnectedServicesWidgetPreview with no arguments, so all sample data comes from that
 * function.
 */
internal val disconnectedServicesWidgetLambda1: @Composable (() -> Unit) =
    @Composable {
        DisconnectedServicesWidgetPreview()
    }

/**
 * Same call as disconnectedServicesWidgetLambda1.
 */
internal val disconnectedServicesWidgetLambda2: @Composable (() -> Unit) =
    @Composable {
        DisconnectedServicesWidgetPreview()
    }
