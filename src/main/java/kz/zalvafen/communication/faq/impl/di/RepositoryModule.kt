/*
 * Registers one DefaultFaqRepository, built from the network data source and three mappers
 * resolved from Koin, and binds it so FaqRepository requests get that same instance.
 */
package kz.zalvafen.communication.faq.impl.di

import kz.zalvafen.communication.faq.impl.data.repository.DefaultFaqRepository
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    single {
        DefaultFaqRepository(
            faqNetworkDataSource = get(),
            getCategoriesApiMapper = get(),
            getQuestionsApiMapper = get(),
            contactsApiModelMapper = get()
        )
    }.bind(FaqRepository::class)
}
