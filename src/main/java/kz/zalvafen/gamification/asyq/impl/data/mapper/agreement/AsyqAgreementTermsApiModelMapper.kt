/*
 * Builds domain agreement terms from a nullable API model. Each missing text field becomes an
 * empty string, and the button goes through the shared button mapper.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.agreement

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.agreement.AsyqAgreementTermsApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.agreement.AsyqAgreementTerms

internal class AsyqAgreementTermsApiModelMapper(
        private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AsyqAgreementTermsApiModel?, AsyqAgreementTerms>() {

    /**
     * A null model still produces terms: all three strings are empty and the mapper receives a
     * null button.
     */
    override fun map(from: AsyqAgreementTermsApiModel?): AsyqAgreementTerms {
        return AsyqAgreementTerms(
                background = from?.background.orEmpty(),
                text = from?.text.orEmpty(),
                offer = from?.offer.orEmpty(),
                button = buttonApiModelMapper.map(from?.button),
        )
    }
}
