/*
 * The only action the scan error screen sends: its button being clicked.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

internal sealed interface LivelinessScanErrorAction {
    data object OnButtonClicked : LivelinessScanErrorAction
}
