/*
 * Implements the domain FaqRepository by forwarding each call to the Retrofit data source and
 * turning the returned API model into a domain type through the matching mapper. No state is kept
 * beyond the injected collaborators, and no call catches exceptions, so network or parsing
 * failures reach the caller unchanged.
 */
package kz.zalvafen.communication.faq.impl.data.repository

import kz.zalvafen.communication.faq.impl.data.mapper.CategoriesApiMapper
import kz.zalvafen.communication.faq.impl.data.mapper.ContactsApiModelMapper
import kz.zalvafen.communication.faq.impl.data.mapper.QuestionsApiMapper
import kz.zalvafen.communication.faq.impl.data.model.MakeFeedbackApiModelRequest
import kz.zalvafen.communication.faq.impl.data.network.FaqNetworkDataSource
import kz.zalvafen.communication.faq.impl.domain.model.Categories
import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.communication.faq.impl.domain.model.Questions
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository

internal class DefaultFaqRepository(
    private val faqNetworkDataSource: FaqNetworkDataSource,
    private val getCategoriesApiMapper: CategoriesApiMapper,
    private val getQuestionsApiMapper: QuestionsApiMapper,
    private val contactsApiModelMapper: ContactsApiModelMapper
) : FaqRepository {

    override suspend fun getCategoriesList(): Categories {
        // The mapper receives the whole DataApiModel wrapper, so unwrapping the payload is its
        // job.
        return getCategoriesApiMapper.map(faqNetworkDataSource.getCategoriesList())
    }

    override suspend fun getQuestionsList(type: String): Questions {
        return getQuestionsApiMapper.map(faqNetworkDataSource.getQuestionsList(type))
    }

    override suspend fun makeFeedback(feedbackId: Int, questionId: Int) {
        // Both ids are passed positionally to the request constructor in this order, so swapping
        // them would send a different vote.
        faqNetworkDataSource.makeFeedback(MakeFeedbackApiModelRequest(feedbackId, questionId))
    }

    override suspend fun getContacts(): List<Contact> {
        // Contacts come back as a wrapped list, which the mapper turns into domain Contact items.
        return contactsApiModelMapper.map(faqNetworkDataSource.getContacts())
    }

}
