/*
 * Converts the nullable, Gson-parsed response model into the domain TrustGigabytesResponse,
 * replacing every missing value with a non-null default: empty string, empty list, false or 0. The
 * public map function builds the top-level object and hands nested parts to private extension
 * functions for the bottom sheet, detail, disclaimer and option. Buttons at both levels are
 * delegated to the injected ButtonApiModelMapper. Null list entries, and buttons the delegate maps
 * to null, are dropped rather than kept as placeholders.
 */
package kz.zalvafen.trustgigabytes.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.trustgigabytes.impl.data.model.TrustGigabytesResponseApiModel
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse

internal class TrustGigabytesResponseApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<TrustGigabytesResponseApiModel, TrustGigabytesResponse>() {

    override fun map(from: TrustGigabytesResponseApiModel?): TrustGigabytesResponse? {
        // A null input is the only case that yields null; any non-null input, even with every
        // field missing, produces a fully populated response.
        from ?: return null
        return TrustGigabytesResponse(
            bottomSheet = from.bottomSheet.mapBottomSheet(),
            buttons = from.buttons?.mapNotNull { button -> button?.let { buttonApiModelMapper.map(it) } }.orEmpty(),
            description = from.description.orEmpty(),
            disclaimer = from.disclaimer.mapDisclaimer(),
            heading = from.heading.orEmpty(),
            options = from.options?.mapNotNull { it?.mapOption() }.orEmpty(),
            optionsLabel = from.optionsLabel.orEmpty(),
            steps = from.steps?.filterNotNull().orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            title = from.title.orEmpty(),
        )
    }

    /**
     * The receiver is nullable, so a missing bottomSheet still yields a BottomSheet object with
     * empty buttons, empty details and an empty title, never null.
     */
    private fun TrustGigabytesResponseApiModel.BottomSheetApiModel?.mapBottomSheet(): TrustGigabytesResponse.BottomSheet {
        return TrustGigabytesResponse.BottomSheet(
            buttons = this?.buttons?.mapNotNull { button -> button?.let { buttonApiModelMapper.map(it) } }.orEmpty(),
            details = this?.details?.mapNotNull { it?.mapDetail() }.orEmpty(),
            title = this?.title.orEmpty(),
        )
    }

    /**
     * The receiver is non-null because callers reach this only through it?., which skips null
     * entries.
     */
    private fun TrustGigabytesResponseApiModel.DetailApiModel.mapDetail(): TrustGigabytesResponse.Detail {
        return TrustGigabytesResponse.Detail(
            title = this.title.orEmpty()
        )
    }

    /**
     * A missing disclaimer becomes a Disclaimer with empty answer and question, so the domain
     * always has one.
     */
    private fun TrustGigabytesResponseApiModel.DisclaimerApiModel?.mapDisclaimer(): TrustGigabytesResponse.Disclaimer {
        return TrustGigabytesResponse.Disclaimer(
            answer = this?.answer.orEmpty(),
            question = this?.question.orEmpty(),
        )
    }

    /**
     * A missing selected becomes false and a missing serviceId becomes 0.
     */
    private fun TrustGigabytesResponseApiModel.OptionApiModel.mapOption(): TrustGigabytesResponse.Option {
        return TrustGigabytesResponse.Option(
            amount = this.amount.orEmpty(),
            selected = this.selected ?: false,
            serviceId = this.serviceId ?: 0,
            value = this.value.orEmpty(),
        )
    }

}
