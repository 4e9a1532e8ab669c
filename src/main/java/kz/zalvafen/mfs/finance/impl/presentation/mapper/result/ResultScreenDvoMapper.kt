/*
 * Converts a PaymentSuccess.Screen into the result module's ScreenDvo. Title, subtitle and icon
 * URL are copied, and each button is mapped in order through the injected
 * MainButtonDvoModelMapper, so an empty button list gives no buttons.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.result

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.result.api.presentation.model.ScreenDvo

class ResultScreenDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<PaymentSuccess.Screen, ScreenDvo>() {

    override fun map(from: PaymentSuccess.Screen): ScreenDvo {
        return ScreenDvo(
            title = from.title,
            subtitle = from.subtitle,
            iconUrl = from.iconUrl,
            buttons = from.buttons.map { mainButtonDvoModelMapper.map(it) },
        )
    }
}
