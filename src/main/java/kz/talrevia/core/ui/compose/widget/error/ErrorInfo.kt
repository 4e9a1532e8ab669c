/*
 * Bundles the image, texts and throwable that together describe one error state for ErrorWidget.
 */
package kz.talrevia.core.ui.compose.widget.error

import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class ErrorInfo(
    val image: ResourceImage,
    val title: ResourceText,
    val description: ResourceText,
    val actionButtonText: ResourceText,
    val throwable: Throwable
)
