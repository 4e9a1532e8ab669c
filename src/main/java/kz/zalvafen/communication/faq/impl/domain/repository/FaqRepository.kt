/*
 * Declares the suspending data calls the FAQ domain needs, so each must be called from a
 * coroutine.
 */
package kz.zalvafen.communication.faq.impl.domain.repository

import kz.zalvafen.communication.faq.impl.domain.model.Categories
import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.communication.faq.impl.domain.model.Questions

interface FaqRepository {
    suspend fun getCategoriesList(): Categories

    suspend fun getQuestionsList(type: String): Questions

    suspend fun getContacts(): List<Contact>

    /**
     * Pairs a chosen feedback option id with the question it rates and returns nothing.
     */
    suspend fun makeFeedback(feedbackId: Int, questionId: Int)
}
