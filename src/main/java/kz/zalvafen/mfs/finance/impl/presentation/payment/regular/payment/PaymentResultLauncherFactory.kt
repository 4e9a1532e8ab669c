/*
 * Turns a successful payment result into a ResultLauncher for the result screen. create maps the
 * extra actions and the screen through the two injected mappers and converts the optional bottom
 * sheet into a PaymentDetailsLauncher. It then packs these, together with the favourites flag,
 * operation id and service code, into a PaymentResultScreenBehavior. That behavior handles the
 * screen's clicks afterwards and is keyed by the payment's page code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.mfs.finance.impl.presentation.mapper.result.ResultExtraActionDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.result.ResultScreenDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class PaymentResultLauncherFactory(
    private val resultScreenDvoMapper: ResultScreenDvoMapper,
    private val resultExtraActionDvoMapper: ResultExtraActionDvoMapper
) {

    fun create(
        paymentSuccess: PaymentSuccess,
        operationId: String,
        serviceCode: String
    ): ResultLauncher {
        // mapNotNull drops any action the mapper maps to null. Only an action whose code equals
        // FAVOURITES_CODE starts checked, and only when the payment is already in favourites. For
        // example, with existInFavorites false, every mapped action starts unchecked.
        val extraActions = paymentSuccess.extraActions
            .mapNotNull { action ->
                resultExtraActionDvoMapper.map(
                    from = action,
                    isChecked = (action.action == FAVOURITES_CODE) && paymentSuccess.existInFavorites
                )
            }
        val screen = resultScreenDvoMapper.map(paymentSuccess.screen)
        // With no bottom sheet, details stays null, so the behavior's "showBottomSheet" chevron
        // later does nothing.
        val details = paymentSuccess.bottomSheet?.let {
            mapDetails(bottomSheet = it)
        }
        val dismissBehavior = PaymentResultScreenBehavior(
            screen = screen,
            extraActions = extraActions,
            details = details,
            existInFavorites = paymentSuccess.existInFavorites,
            operationId = operationId,
            serviceCode = serviceCode,
        )

        return ResultLauncher(
            pageCode = paymentSuccess.pageCode,
            behavior = dismissBehavior,
        )
    }

    private fun mapDetails(bottomSheet: PaymentSuccess.BottomSheet): PaymentDetailsLauncher {
        return PaymentDetailsLauncher(
            title = bottomSheet.title,
            fields = bottomSheet.fields.map {
                PaymentDetailsLauncher.Field(
                    title = it.title,
                    value = it.value,
                    iconUrl = it.iconUrl
                )
            }
        )
    }
}
