/*
 * Carries one history entry's display data as a Parcelable, with nested enums turning raw strings
 * into typed values that fall back to DARK or UNKNOWN when nothing matches.
 */
package kz.zalvafen.mfs.common.presentation.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class HistoryDetailsUi(
    val id: String,
    val type: Type,
    val serviceCode: String,
    val originalId: String,
    val recipient: String,
    val imageLink: String,
    val categoryImageLink: String,
    val title: String,
    val subTitle: String,
    val createdDate: String,
    val amountFormatted: String,
    val amountColor: AmountColor = AmountColor.DARK,
    val fee: Double,
    val qrCode: String = String.empty,
    val ticketNumber: String = String.empty,
    val transport: String = String.empty,
    val availableToFavorite: Boolean
) : Parcelable {

    enum class AmountColor {
        GREEN, RED, DARK;

        companion object {
            /**
             * Compares against the constant name case-sensitively: "GREEN" gives GREEN, while
             * "green" or an empty string gives DARK.
             */
            fun getAmountColor(amountColor: String): AmountColor =
                entries.firstOrNull { it.name == amountColor } ?: DARK
        }
    }

    enum class Type(
        val typeName: String
    ) {
        PAYMENT("payment"), TRANSFER_SIM2SIM("transfer-sim2sim"), UNKNOWN("unknown");

        companion object {
            /**
             * Unlike AmountColor, matches typeName instead of the constant name, so
             * "transfer-sim2sim" gives TRANSFER_SIM2SIM but "TRANSFER_SIM2SIM" gives UNKNOWN.
             */
            fun getType(type: String): Type =
                entries.firstOrNull { it.typeName == type } ?: UNKNOWN
        }
    }
}
