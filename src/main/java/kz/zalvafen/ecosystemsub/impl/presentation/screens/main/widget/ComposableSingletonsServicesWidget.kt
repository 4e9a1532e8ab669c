package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

/**
 * Calls ServicesWidgetPreview with no arguments, so all sample data comes from that function.
 */
internal val servicesWidgetLambda1: @Composable (() -> Unit) =
    @Composable {
        ServicesWidgetPreview()
    }

/**
 * Same call as servicesWidgetLambda1.
 */
internal val servicesWidgetLambda2: @Composable (() -> Unit) =
    @Composable {
        ServicesWidgetPreview()
    }
