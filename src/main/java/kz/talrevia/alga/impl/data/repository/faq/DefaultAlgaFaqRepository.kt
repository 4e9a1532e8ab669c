/*
 * Fetches the FAQ from the network source and converts the API model into the domain AlgaFaq
 * through the mapper, with no caching or local storage in between.
 */
package kz.talrevia.alga.impl.data.repository.faq

import kz.talrevia.alga.impl.data.mapper.faq.AlgaFaqApiModelMapper
import kz.talrevia.alga.impl.data.source.remote.faq.AlgaFaqNetworkDataSource
import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq
import kz.talrevia.alga.impl.domain.repository.faq.AlgaFaqRepository

internal class DefaultAlgaFaqRepository(
    private val faqNetworkDataSource: AlgaFaqNetworkDataSource,
    private val faqApiModelMapper: AlgaFaqApiModelMapper,
) : AlgaFaqRepository {

    override suspend fun getFaq(): AlgaFaq {
        return faqApiModelMapper.map(faqNetworkDataSource.getFaq())
    }
}
