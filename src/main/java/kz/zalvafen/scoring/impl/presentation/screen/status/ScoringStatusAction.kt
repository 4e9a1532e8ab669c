/*
 * The user actions on the scoring status screen: open the catalog or press the main button.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

internal sealed interface ScoringStatusAction {
    data object OnOpenCatalog : ScoringStatusAction
    data object OnMainButtonClicked : ScoringStatusAction
}
