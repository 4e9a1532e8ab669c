/*
 * Maps the payment-success API model into the domain PaymentSuccess: a screen with buttons,
 * optional extra actions and an optional bottom sheet. Private helpers map the nested parts, and
 * buttons go through ButtonApiModelMapper. String type codes are matched against enum names, with
 * UNKNOWN as the fallback.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.finance.impl.data.model.payment.PaymentSuccessApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess

internal class PaymentSuccessApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<PaymentSuccessApiModel, PaymentSuccess>() {

    override fun map(from: PaymentSuccessApiModel?): PaymentSuccess {
        // existInFavorites defaults to true when absent. The bottom sheet stays null when the API
        // sends none, while a null screen still produces a Screen with empty strings and no
        // buttons.
        return PaymentSuccess(
            existInFavorites = from?.existInFavorites ?: true,
            pageCode = from?.pageCode.orEmpty(),
            screen = mapScreen(from?.screen),
            extraActions = from?.extraActions?.mapNotNull { mapExtraAction(it) }.orEmpty(),
            bottomSheet = from?.bottomSheet?.let { mapBottomSheet(it) },
        )
    }

    private fun mapScreen(from: PaymentSuccessApiModel.Screen?): PaymentSuccess.Screen {
        return PaymentSuccess.Screen(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            iconUrl = from?.iconUrl.orEmpty(),
            buttons = from?.buttons?.mapNotNull {
                // Entries for which ButtonApiModelMapper returns null are left out of the list.
                buttonApiModelMapper.map(it)
            } ?: emptyList(),
        )
    }

    private fun mapExtraAction(
        from: PaymentSuccessApiModel.ExtraAction?,
    ): PaymentSuccess.ExtraAction? {
        // A null action returns null so that the mapNotNull caller drops it.
        from ?: return null
        return PaymentSuccess.ExtraAction(
            code = from.code.orEmpty(),
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            iconUrl = from.iconUrl.orEmpty(),
            type = mapExtraActionType(from.type),
            actionType = mapActionType(from.actionType),
            action = from.action.orEmpty(),
        )
    }

    /**
     * Compares the string against each entry name ignoring case. A null or unmatched string gives
     * UNKNOWN.
     */
    private fun mapExtraActionType(type: String?): PaymentSuccess.ExtraAction.Type {
        return PaymentSuccess.ExtraAction.Type.entries
            .firstOrNull { it.name.equals(type, ignoreCase = true) }
            ?: PaymentSuccess.ExtraAction.Type.UNKNOWN
    }

    /**
     * Uses the same case-insensitive lookup against Button.ActionType, also falling back to
     * UNKNOWN.
     */
    private fun mapActionType(actionType: String?): Button.ActionType {
        return Button.ActionType.entries
            .firstOrNull { it.name.equals(actionType, ignoreCase = true) }
            ?: Button.ActionType.UNKNOWN
    }

    private fun mapBottomSheet(
        from: PaymentSuccessApiModel.BottomSheet,
    ) = PaymentSuccess.BottomSheet(
        title = from.title.orEmpty(),
        fields = from.fields?.mapNotNull {
            // Null fields are skipped. Inside run, title, value and iconUrl refer to the API
            // field, not to the sheet.
            it?.run {
                PaymentSuccess.BottomSheet.Field(
                    title = title.orEmpty(),
                    value = value.orEmpty(),
                    iconUrl = iconUrl.orEmpty(),
                )
            }
        }.orEmpty(),
    )
}
