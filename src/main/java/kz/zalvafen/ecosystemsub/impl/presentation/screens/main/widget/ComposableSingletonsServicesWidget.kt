/*
 * Exposes two preview lambdas that both delegate to ServicesWidgetPreview, so any data they show
 * is defined there.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val servicesWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // The call takes no arguments, so both vals render the same output.
        ServicesWidgetPreview()
    }

/**
 * Same call as servicesWidgetTele2Preview.
 */
internal val servicesWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        ServicesWidgetPreview()
    }
