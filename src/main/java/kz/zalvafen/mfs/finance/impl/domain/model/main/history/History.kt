/*
 * Models the items of a history list as a sealed type with two cases: Date entries that hold a
 * date string, and HistoryDetails entries that hold one record's display fields, fee, amounts and
 * an AmountColor. Because the type is sealed, the `when` branches in equals and hashCode need only
 * these two cases.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.history

import kz.zalvafen.core.domain.util.ext.empty

sealed class History {

    data class Date(
        val date: String
    ): History()

    /**
     * qrCode, ticketNumber and transport default to empty strings, so only entries that carry them
     * need to pass them.
     */
    data class HistoryDetails(
        val id: String,

        val type: String,

        val serviceCode: String,

        val originalId: String,

        val recipient: String,

        val imageLink: String,

        val categoryImageLink: String,

        val title: String,

        val subTitle: String,

        val fee: Double,

        val qrCode: String = String.empty,

        val ticketNumber: String = String.empty,

        val transport: String = String.empty,


        val amount: String,

        val amountFormatted: String,


        val createdDate: String,

        val amountColor: AmountColor = AmountColor.DARK,

        val availableToFavorite: Boolean
    ) : History()

    companion object {
        /**
         * Four-digit year, two-digit month and two-digit day, separated by dashes.
         */
        const val CREATED_DATE_FORMAT = "yyyy-MM-dd"
    }

    override fun equals(other: Any?): Boolean {
        if (other is History) {
            return when (this) {
                is HistoryDetails -> this == other
                is Date -> this == other
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return when (this) {
            is HistoryDetails -> hashCode()
            is Date -> hashCode()
        }
    }

    enum class AmountColor(val color: String) {
        GREEN("green"),

        /**
         * DARK is stored as "default" and is also the default value of amountColor in
         * HistoryDetails.
         */
        DARK("default"),

        RED("red");

        companion object {
            /**
             * Matches against the stored color string, not the enum name, and falls back to DARK
             * when nothing matches; for example, "green" gives GREEN but "GREEN" gives DARK.
             */
            fun getColorByName(color: String): AmountColor {
                return entries.find { it.color == color } ?: DARK
            }
        }
    }
}
