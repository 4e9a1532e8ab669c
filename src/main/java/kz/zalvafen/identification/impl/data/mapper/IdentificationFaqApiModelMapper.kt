/*
 * Converts a nullable FAQ API model into an IdentificationFaq domain object by walking the nested
 * screen structure with safe calls. Any missing level, including a null input, falls back to empty
 * strings or empty lists, so every field gets a non-null value. Buttons go through the injected
 * ButtonApiModelMapper, and onboarding items are built inline.
 */
package kz.zalvafen.identification.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.identification.impl.data.model.IdentificationFaqApiModel
import kz.zalvafen.identification.impl.domain.model.IdentificationFaq

class IdentificationFaqApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<IdentificationFaqApiModel, IdentificationFaq>() {

    /**
     * With from == null every safe call short-circuits, so the result is still a full object:
     * empty texts, toast and badge with empty fields, and no items or buttons.
     */
    override fun map(from: IdentificationFaqApiModel?): IdentificationFaq =
        IdentificationFaq(
            image = from?.screen?.image ?: "",
            title = from?.screen?.title ?: "",
            toast = IdentificationFaq.Toast(
                title = from?.screen?.toast?.title ?: "",
                subtitle = from?.screen?.toast?.subtitle ?: "",
            ),
            badge = IdentificationFaq.Badge(
                icon = from?.screen?.badge?.icon ?: "",
                title = from?.screen?.badge?.title ?: "",
                subtitle = from?.screen?.badge?.subtitle ?: "",
            ),
            onboarding = IdentificationFaq.Onboarding(
                title = from?.screen?.body?.onboarding?.title ?: "",
                items = from?.screen?.body?.onboarding?.items?.mapNotNull {
                    // mapNotNull skips null entries in the item list, while a non-null item with
                    // missing fields still becomes an OnboardingItem with empty texts.
                    it?.let {
                        IdentificationFaq.OnboardingItem(
                            title = it.title ?: "",
                            subtitle = it.subtitle ?: "",
                            icon = it.icon ?: ""
                        )
                    }
                } ?: emptyList(),
            ),
            agreement = from?.screen?.agreement ?: "",
            buttons = from?.screen?.buttons?.mapNotNull(buttonApiModelMapper::map) ?: emptyList(),
        )
}
