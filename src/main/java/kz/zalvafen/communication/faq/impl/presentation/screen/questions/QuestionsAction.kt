/*
 * Lists the events the questions screen can receive as a sealed set, so a when over them needs no
 * else branch.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import kz.zalvafen.communication.faq.impl.domain.model.Question

internal sealed interface QuestionsAction {

    data object OnCloseClicked : QuestionsAction

    /**
     * This is a plain class, not a data class, so two instances are equal only by identity.
     */
    class OnQuestionClicked(val question: Question) : QuestionsAction

    data object OnRefreshClicked : QuestionsAction
}
