/*
 * Supplies the status, tariff and payment error templates of the scoring flow by fetching each
 * from the eshop template network source and passing it to its own mapper. The methods share only
 * the data source, so they can run in any order.
 */
package kz.zalvafen.content.impl.data.repository

import kz.zalvafen.content.api.domain.model.scoring.payment.ScoringErrorPaymentTemplate
import kz.zalvafen.content.api.domain.model.scoring.status.ScoringStatusTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffTemplate
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringErrorPaymentTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringStatusTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringTariffTemplateApiModelMapper
import kz.zalvafen.content.impl.data.source.remote.EshopTemplateNetworkDataSource

internal class DefaultScoringTemplateRepository(
    private val eshopTemplateNetworkDataSource: EshopTemplateNetworkDataSource,
    private val scoringStatusTemplateApiModelMapper: ScoringStatusTemplateApiModelMapper,
    private val scoringTariffTemplateApiModelMapper: ScoringTariffTemplateApiModelMapper,
    private val scoringErrorPaymentApiModelMapper: ScoringErrorPaymentTemplateApiModelMapper
) : ScoringTemplateRepository {

    /**
     * Unlike the other two methods, this one maps the response's data object itself rather than
     * its nested template field, and a null response reaches the mapper as null.
     */
    override suspend fun getScoringStatusTemplate(): ScoringStatusTemplate {
        return scoringStatusTemplateApiModelMapper.map(
            eshopTemplateNetworkDataSource.getScoringStatusTemplate()?.data
        )
    }

    /**
     * The response's data.template is unwrapped with safe calls, so any missing level hands the
     * mapper null.
     */
    override suspend fun getScoringTariffTemplate(): ScoringTariffTemplate {
        return scoringTariffTemplateApiModelMapper.map(
            eshopTemplateNetworkDataSource.getScoringTariffTemplate()?.data?.template
        )
    }

    /**
     * Follows the same null-passing unwrap as getScoringTariffTemplate, but converts the result
     * with the payment error mapper.
     */
    override suspend fun getScoringErrorPaymentTemplate(): ScoringErrorPaymentTemplate {
        return scoringErrorPaymentApiModelMapper.map(
            eshopTemplateNetworkDataSource.getScoringErrorPaymentTemplate()?.data?.template
        )
    }
}
