/*
 * Turns a nullable scoring status response into a template with three contents, read from
 * template.data: error, success and rejection. Each content goes through mapTemplateContent, and
 * its single button goes through mapButtonApiModel. Missing text becomes empty, and missing or
 * unmatched enum strings become UNKNOWN. A null input, or a null anywhere in the chain, still
 * yields three contents with empty text and an UNKNOWN button.
 */
package kz.zalvafen.content.impl.data.mapper.scoring

import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.content.api.domain.model.scoring.status.ScoringStatusContent
import kz.zalvafen.content.api.domain.model.scoring.status.ScoringStatusTemplate
import kz.zalvafen.content.impl.data.model.ScoringStatusContentApiModel
import kz.zalvafen.content.impl.data.model.scoring.status.ScoringStatusDataApiModel
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ScoringStatusTemplateApiModelMapper :
    Mapper<ScoringStatusDataApiModel?, ScoringStatusTemplate>() {
    override fun map(from: ScoringStatusDataApiModel?): ScoringStatusTemplate {
        // Safe calls at each step hand null to mapTemplateContent when template or data is absent,
        // instead of throwing.
        val error = mapTemplateContent(from?.template?.data?.error)
        val success = mapTemplateContent(from?.template?.data?.success)
        val rejected = mapTemplateContent(from?.template?.data?.rejection)
        // Arguments are positional, so swapping error, success and rejected here would silently
        // swap which content each case shows.
        return ScoringStatusTemplate(error, success, rejected)
    }

    private fun mapTemplateContent(from: ScoringStatusContentApiModel?): ScoringStatusContent {
        // Positional order is title, subtitle, icon URL, button; a null content still gets a
        // non-null Button.
        return ScoringStatusContent(from?.title.orEmpty(), from?.subTitle.orEmpty(), from?.iconUrl.orEmpty(), mapButtonApiModel(from?.button))
    }

    private fun mapButtonApiModel(from: ButtonApiModel?): Button {
        // Always returns a Button, even for a null model, whereas the payment error mapper drops
        // null buttons.
        return Button(from?.title.orEmpty(), from?.action.orEmpty(), mapType(from?.type), mapActionType(from?.actionType))
    }

    /**
     * A null value gives UNKNOWN directly. Otherwise the string is upper-cased; a name matching no
     * constant throws in valueOf, the catch yields null and the elvis maps it to UNKNOWN.
     */
    private fun mapType(value: String?): Button.Type {
        return if (value == null) {
            Button.Type.UNKNOWN
        } else {
            try {
                Button.Type.valueOf(value.uppercase())
            } catch (e: Throwable) {
                null
            } ?: Button.Type.UNKNOWN
        }
    }

    /**
     * Same null and unmatched-name handling as mapType, for Button.ActionType.
     */
    private fun mapActionType(value: String?): Button.ActionType {
        return if (value == null) {
            Button.ActionType.UNKNOWN
        } else {
            try {
                Button.ActionType.valueOf(value.uppercase())
            } catch (e: Throwable) {
                null
            } ?: Button.ActionType.UNKNOWN
        }
    }
}
