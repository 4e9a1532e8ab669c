/*
 * Actions the FAQ screen sends: closing it, or clicking a question's text.
 */
package kz.zalvafen.eshop.presentation.screen.faq

internal sealed interface FaqAction {

    data object OnClose : FaqAction

    class OnQuestionClicked(
        val question: String
    ) : FaqAction
}
