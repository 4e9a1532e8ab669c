/*
 * Turns a domain PaymentCalendar into a list of per-year display groups. Items are grouped by
 * nextPaymentYear, and each item becomes a PaymentCalendarItemDvo through mapItem. An optional
 * bottom sheet is flattened by mapBottomSheet into a title, status text, detail lines and buttons
 * mapped by MainButtonDvoModelMapper.
 */
package kz.zalvafen.payment.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.payment.impl.domain.model.PaymentCalendar
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarYearDvo

internal class PaymentCalendarDvoMapper(
    private val buttonDvoMapper: MainButtonDvoModelMapper
) : Mapper<PaymentCalendar, ImmutableList<PaymentCalendarYearDvo>>() {

    override fun map(from: PaymentCalendar): ImmutableList<PaymentCalendarYearDvo> {
        return ImmutableList(
            from.items
                .groupBy { it.nextPaymentYear }
                .map { group ->
                    PaymentCalendarYearDvo(
                        year = group.key,
                        payments = ImmutableList(group.value.map { mapItem(it) })
                    )
                }
        )
    }

    private fun mapItem(from: PaymentCalendar.Item): PaymentCalendarItemDvo {
        return PaymentCalendarItemDvo(
            number = from.number,
            type = from.status,
            month = from.month,
            paymentDay = from.paymentDay,
            sum = from.sum,
            paymentStatus = from.paymentStatus,
            actionTitle = from.actionTitle,
            iconUrl = from.iconUrl,
            bottomSheet = from.bottomSheet?.let(::mapBottomSheet)
        )
    }

    private fun mapBottomSheet(from: PaymentCalendar.BottomSheet): PaymentCalendarItemDvo.BottomSheet {
        return PaymentCalendarItemDvo.BottomSheet(
            title = from.nextPaymentDate,
            statusText = from.paymentStatus,
            details = listOfNotNull(
                from.paymentInfoDetails?.paymentAmount,
                from.paymentInfoDetails?.peniAmount,
                from.paymentInfoDetails?.actualPaidAmount,
                from.paymentInfoDetails?.debtAmount,
                from.paymentInfoDetails?.paymentDate
            ),
            buttons = from.buttons.map { buttonDvoMapper.map(it) }
        )
    }
}
