/*
 * Actions the PDF viewer screen sends; back press is the only one.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

sealed interface PdfViewerAction {
    data object OnBackClicked : PdfViewerAction
}
