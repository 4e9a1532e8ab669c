/*
 * Lists the two user actions the FAQ screen sends: refresh and back.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

internal sealed interface AlgaFaqAction {
    data object OnRefreshButtonClick : AlgaFaqAction
    data object OnBackClick : AlgaFaqAction
}
