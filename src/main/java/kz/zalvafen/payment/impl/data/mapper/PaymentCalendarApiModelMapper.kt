/*
 * Converts a payment-calendar API model into the domain PaymentCalendar, going from the item list
 * down to each item's optional bottom sheet, its payment-info details and its buttons. Null list
 * entries are dropped, missing strings become empty and unrecognised enum text maps to an UNKNOWN
 * constant, so the lists in the result are never null. Nullable fields without such defaults, such
 * as paymentStatus, paymentDay or iconUrl, are passed through as they are.
 */
package kz.zalvafen.payment.impl.data.mapper

import java.util.Locale
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.payment.impl.data.model.PaymentCalendarApiModel
import kz.zalvafen.payment.impl.domain.model.PaymentCalendar
import kz.zalvafen.payment.impl.domain.model.PaymentStatus

internal class PaymentCalendarApiModelMapper : Mapper<PaymentCalendarApiModel, PaymentCalendar>() {

    /**
     * A null model and a null item list both give a calendar with an empty item list.
     */
    override fun map(from: PaymentCalendarApiModel?): PaymentCalendar {
        return PaymentCalendar(
            items = from?.items
                ?.filterNotNull()
                ?.map(::mapItem)
                .orEmpty()
        )
    }

    private fun mapItem(from: PaymentCalendarApiModel.ItemApiModel): PaymentCalendar.Item {
        // Status text is compared case-insensitively with the PaymentStatus names, so any casing
        // of a constant's name matches. Null or unmatched text gives UNKNOWN, and a missing number
        // becomes DEFAULT_NUMBER.
        return PaymentCalendar.Item(
            number = from.number ?: DEFAULT_NUMBER,
            status = PaymentStatus.entries.find { it.name.equals(from.status, ignoreCase = true) }
                ?: PaymentStatus.UNKNOWN,
            kmType = from.kmType.orEmpty(),
            month = from.month.orEmpty(),
            paymentStatus = from.paymentStatus,
            sum = from.sum.orEmpty(),
            actionTitle = from.actionTitle,
            paymentDay = from.paymentDay,
            statusColor = from.statusColor.orEmpty(),
            iconUrl = from.iconUrl,
            nextPaymentYear = from.nextPaymentYear,
            bottomSheet = from.bottomSheet?.let(::mapBottomSheet)
        )
    }

    private fun mapBottomSheet(from: PaymentCalendarApiModel.BottomSheetApiModel): PaymentCalendar.BottomSheet {
        // Null buttons are dropped before mapping, and a missing button list becomes empty. A
        // missing details block stays null.
        return PaymentCalendar.BottomSheet(
            nextPaymentDate = from.nextPaymentDate.orEmpty(),
            paymentStatus = from.paymentStatus,
            paymentInfoDetails = from.paymentInfoDetails?.let(::mapPaymentInfoDetails),
            buttons = from.buttons
                ?.filterNotNull()
                ?.map(::mapButton)
                .orEmpty()
        )
    }

    private fun mapPaymentInfoDetails(
        from: PaymentCalendarApiModel.PaymentInfoDetailsApiModel
    ): PaymentCalendar.PaymentInfoDetails {
        return PaymentCalendar.PaymentInfoDetails(
            paymentAmount = from.paymentAmount,
            peniAmount = from.peniAmount,
            actualPaidAmount = from.actualPaidAmount,
            debtAmount = from.debtAmount,
            paymentDate = from.paymentDate
        )
    }

    private fun mapButton(from: ButtonApiModel): Button {
        // enabled is the inverse of disabled, so a button with no disabled flag is enabled. Null
        // or unmatched type and action-type text fall back to the UNKNOWN constants of Button.Type
        // and Button.ActionType.
        return Button(
            title = from.title.orEmpty(),
            action = from.action.orEmpty(),
            type = Button.Type.entries.find {
                it.name.equals(from.type?.uppercase(Locale.ROOT), ignoreCase = true)
            } ?: Button.Type.UNKNOWN,
            enabled = from.disabled != true,
            actionType = Button.ActionType.entries.find {
                it.name.equals(from.actionType?.uppercase(Locale.ROOT), ignoreCase = true)
            } ?: Button.ActionType.UNKNOWN,
            code = from.code.orEmpty()
        )
    }
}
