/*
 * Converts a nullable network model of a scoring payment error screen into a domain template.
 * Every missing string becomes empty and null button entries are dropped. map builds the template
 * and sends each remaining button through mapButtons. mapButtons resolves the button's type and
 * action type from strings with the two lookup helpers, which fall back to UNKNOWN. No state is
 * kept between calls.
 */
package kz.zalvafen.content.impl.data.mapper.scoring

import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.content.api.domain.model.scoring.payment.ScoringErrorPaymentTemplate
import kz.zalvafen.content.impl.data.model.scoring.payment.ScoringErrorPaymentTemplateApiModel
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ScoringErrorPaymentTemplateApiModelMapper :
    Mapper<ScoringErrorPaymentTemplateApiModel?, ScoringErrorPaymentTemplate>() {
    /**
     * A null input still yields a template: all its strings are empty and its button list is
     * empty.
     */
    override fun map(from: ScoringErrorPaymentTemplateApiModel?): ScoringErrorPaymentTemplate {
        return ScoringErrorPaymentTemplate(
            title = from?.title.orEmpty(),
            buttons = from?.buttons.orEmpty().mapNotNull { apiModelItem ->
                apiModelItem?.let { mapButtons(it) }
            },
            iconUrl = from?.iconUrl.orEmpty(),
            subtitle = from?.subtitle.orEmpty()
        )
    }

    private fun mapButtons(from: ButtonApiModel): Button {
        return Button(
            title = from.title.orEmpty(),
            action = from.action.orEmpty(),
            type = getTypeOrUnknown(from.type),
            actionType = getActionTypeOrUnknown(from.actionType)
        )
    }

    /**
     * Upper-cases the string, so the match ignores case; e.g. "abc" becomes "ABC". If no constant
     * has that name, valueOf throws, the catch turns it into null and the elvis gives UNKNOWN. A
     * null input also gives UNKNOWN.
     */
    private fun getActionTypeOrUnknown(value: String?): Button.ActionType =
        value?.let {
            try {
                Button.ActionType.valueOf(it.uppercase())
            } catch (e: Throwable) {
                null
            }
        } ?: Button.ActionType.UNKNOWN

    /**
     * Same lookup-with-fallback rule as the action type, applied to Button.Type.
     */
    private fun getTypeOrUnknown(value: String?): Button.Type =
        value?.let {
            try {
                Button.Type.valueOf(it.uppercase())
            } catch (e: Throwable) {
                null
            }
        } ?: Button.Type.UNKNOWN
}
