/*
 * One-off effects from the view model; CloseScreen makes the fragment close.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

sealed interface PdfViewerEffect {
    data object CloseScreen : PdfViewerEffect
}
