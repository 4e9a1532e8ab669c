/*
 * Flattens a nullable scoring tariff response into a domain template of nested sub-templates.
 * These are total and button text, prepayment error bounds, tariff details, two payment blocks and
 * optional preorder info. map delegates each section to a private helper, and the tariff section
 * fans out further into the chips, fields, segments and prepayment helpers. Every helper accepts
 * null and substitutes empty strings, so a partial or absent response still yields a full object.
 * Only preorderInfo can come back null. No state is shared between calls.
 */
package kz.zalvafen.content.impl.data.mapper.scoring

import kz.zalvafen.content.api.domain.model.scoring.tariff.PaymentBlockTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.PreorderInfo
import kz.zalvafen.content.api.domain.model.scoring.tariff.PrepaymentErrorTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffDetailsTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.TariffChipsTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.TariffFieldsTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.TariffPrepaymentTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.TariffSegmentsTemplate
import kz.zalvafen.content.impl.data.model.scoring.tariff.PaymentBlockTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.PreorderButtonApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.PreorderInfoApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.PrepaymentErrorTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.ScoringTariffTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.TariffChipsTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.TariffFieldsTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.TariffPrepaymentTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.TariffSegmentsTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.TariffTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ScoringTariffTemplateApiModelMapper :
    Mapper<ScoringTariffTemplateApiModel?, ScoringTariffTemplate>() {
    override fun map(from: ScoringTariffTemplateApiModel?): ScoringTariffTemplate {
        return ScoringTariffTemplate(
            total = from?.total?.title.orEmpty(),
            button = from?.button?.title.orEmpty(),
            prepaymentError = mapPrepaymentErrors(from?.errors?.prepayment),
            tariff = mapTariffTemplate(from?.tariff),
            paymentWithTariff = mapPaymentBlock(from?.paymentBlock?.withTariff),
            paymentWithoutTariff = mapPaymentBlock(from?.paymentBlock?.withoutTariff),
            preorderInfo = mapPreorderInfo(from?.preorderInfo, from?.preorderButton)
        )
    }

    private fun mapPrepaymentErrors(from: PrepaymentErrorTemplateApiModel?): PrepaymentErrorTemplate {
        // The max and min bounds stay as strings, empty when absent; nothing here parses or
        // range-checks them.
        return PrepaymentErrorTemplate(
            max = from?.max.orEmpty(),
            min = from?.min.orEmpty()
        )
    }

    private fun mapTariffTemplate(from: TariffTemplateApiModel?): ScoringTariffDetailsTemplate {
        // Each nested helper receives a possibly null part and returns a non-null sub-template, so
        // a missing tariff yields empty chips, fields, segments and prepayment.
        return ScoringTariffDetailsTemplate(
            tariffChips = mapTariffChips(from?.tariffChips),
            title = from?.title.orEmpty(),
            fields = mapTariffFields(from?.fields),
            segments = mapTariffSegments(from?.segments),
            prepayment = mapTariffPrepayment(from?.prepayment)
        )
    }

    private fun mapTariffChips(from: TariffChipsTemplateApiModel?): TariffChipsTemplate {
        return TariffChipsTemplate(
            constructor = from?.constructor.orEmpty(),
            recommended = from?.recommended.orEmpty()
        )
    }

    private fun mapTariffFields(from: TariffFieldsTemplateApiModel?): TariffFieldsTemplate {
        return TariffFieldsTemplate(
            calls = from?.calls.orEmpty(),
            internet = from?.internet.orEmpty(),
            contractPeriod = from?.contractPeriod.orEmpty()
        )
    }

    private fun mapTariffSegments(from: TariffSegmentsTemplateApiModel?): TariffSegmentsTemplate {
        return TariffSegmentsTemplate(
            with = from?.with.orEmpty(),
            without = from?.without.orEmpty()
        )
    }

    private fun mapTariffPrepayment(from: TariffPrepaymentTemplateApiModel?): TariffPrepaymentTemplate {
        // All four texts default to empty independently, so one missing value does not blank the
        // others.
        return TariffPrepaymentTemplate(
            with = from?.with.orEmpty(),
            without = from?.without.orEmpty(),
            placeholder = from?.placeholder.orEmpty(),
            prepaymentTitle = from?.prepaymentTitle.orEmpty()
        )
    }

    private fun mapPaymentBlock(from: PaymentBlockTemplateApiModel?): PaymentBlockTemplate {
        // Arguments are positional: title first, then description.
        return PaymentBlockTemplate(from?.title.orEmpty(), from?.description.orEmpty())
    }

    private fun mapPreorderInfo(
        preorderInfo: PreorderInfoApiModel?,
        preorderButton: PreorderButtonApiModel?
    ): PreorderInfo? {
        val color = preorderInfo?.color
        val description = preorderInfo?.description
        // Returns null unless both color and description hold non-blank text; e.g. a color of ""
        // or a description of "  " gives null. After this check the compiler smart-casts both to
        // non-null String. A button title alone cannot make the info appear.
        if (color.isNullOrBlank() || description.isNullOrBlank()) return null
        return PreorderInfo(
            color = color,
            description = description,
            buttonTitle = preorderButton?.title.orEmpty()
        )
    }
}
