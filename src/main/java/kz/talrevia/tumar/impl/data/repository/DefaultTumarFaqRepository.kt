/*
 * Loads FAQ entries from the FAQ network data source and maps the response payload into domain Faq
 * items.
 */
package kz.talrevia.tumar.impl.data.repository

import kz.talrevia.tumar.impl.data.mapper.faq.TumarFaqApiModelMapper
import kz.talrevia.tumar.impl.data.source.faq.TumarFaqNetworkDataSource
import kz.talrevia.tumar.impl.domain.model.Faq
import kz.talrevia.tumar.impl.domain.repository.TumarFaqRepository

internal class DefaultTumarFaqRepository(
    private val tumarFaqNetworkDataSource: TumarFaqNetworkDataSource,
    private val tumarFaqApiModelMapper: TumarFaqApiModelMapper,
) : TumarFaqRepository {

    override suspend fun getFaqs(): List<Faq> {
        val response = tumarFaqNetworkDataSource.getFaq()
        // A null payload returns an empty list before the mapper runs, and a null mapper result
        // also becomes empty, so callers never receive null.
        return tumarFaqApiModelMapper.map(response.data ?: return emptyList()) ?: emptyList()
    }
}
