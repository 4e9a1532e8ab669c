/*
 * Models one subscription for display: its connection state, price, next charge date, traffic
 * resources, content sections and buttons, with nested types for each part. Sections can hold
 * items, a left and right comparison block and question-answer pairs. Items and the subscription
 * itself may carry a bottom sheet with its own buttons. The only behaviour is formatting the next
 * charge date.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import kz.zalvafen.core.domain.util.ext.empty

internal data class Subscription(
    val id: String,
    val connectionState: ConnectionState,
    val title: String,
    val subtitle: String,
    val imgUrl: String?,
    val price: Price?,
    val nextWriteOff: LocalDate?,
    val resources: List<Resource>?,
    val sections: List<Section>,
    val buttons: List<Button>,
    val bottomSheet: BottomSheet?
) {
    data class Resource(
        val trafficType: String,
        val resourceInfo: ResourceInfo
    ) {
        data class ResourceInfo(
            val id: Long,
            val value: Int,
            val remainPercent: Int
        )
    }

    data class BottomSheet(
        val title: String,
        val imgUrl: String,
        val subtitle: String,
        val buttons: List<Button>
    )

    data class Section(
        val type: String,
        val title: String,
        val items: List<Item>,
        val leftSide: ComparisonBlock?,
        val rightSide: ComparisonBlock?,
        val description: String?,
        val questions: List<Question>
    ) {
        data class Item(
            val iconUrl: String,
            val title: String,
            val subtitle: String,
            val description: String?,
            val widgets: List<Widget>?,
            val contentCode: String?,
            val bottomSheet: BottomSheet?,
            val code: String?
        ) {
            data class Widget(
                val iconUrl: String,
                val name: String
            )
        }

        /**
         * Price here is already text, like the fields of Price, so no numeric math is done on it.
         */
        data class ComparisonBlock(
            val title: String,
            val subtitle: String,
            val price: String,
            val promotion: String?
        )

        data class Question(
            val question: String,
            val answer: String
        )
    }

    data class Price(
        val current: String,
        val old: String
    )

    /**
     * Each state carries a lowercase string code in value.
     */
    enum class ConnectionState(val value: String) {
        DISCONNECTED("disconnected"),
        CONNECTED("connected"),
        TARIFF_NOT_PAID("tariff_not_paid"),
        NOT_PAID("not_paid"),
        UNKNOWN(String.empty)
    }

    /**
     * Returns null when nextWriteOff is null. Otherwise it gives a two-digit day and the full
     * month name in the given locale, so 5 March in an English locale gives "05 March". The year
     * is dropped.
     */
    fun getFormattedDate(locale: Locale = Locale.getDefault()): String? {
        val formatter = DateTimeFormatter.ofPattern("dd MMMM", locale)

        return this.nextWriteOff?.format(formatter)
    }
}
