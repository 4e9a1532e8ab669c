/*
 * Flattens a debt payment balance-check model into an Android Parcel and rebuilds it from one. The
 * outer writeToParcel writes the scalar values, then each list as a size followed by its elements,
 * and the nested AmountInputField last. The outer Creator reads the same sequence back. The nested
 * types are written by calling their own writeToParcel directly, not through Parcel's generic
 * helpers, so no class names go into the stream. Reading and writing must therefore stay in
 * exactly the same order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.payment.debt

import android.os.Parcel
import android.os.Parcelable

data class DebtPaymentCheckBalanceDVO(
    val fields: List<DebtFieldDVO>,
    val serviceCode: String,
    val title: String,
    val amount: Double,
    val debtInfo: List<DebtInfo>,
    val monthInfo: List<DebtInfo>,
    val amountInputField: AmountInputField
) : Parcelable {
    data class AmountInputField(
        val code: String,
        val maxAmount: Int,
        val maxAmountError: String,
        val maxLength: Int,
        val minAmount: Int,
        val minAmountError: String,
        val minLength: Int,
        val title: String
    ) : Parcelable {

        /**
         * This order is the wire format: createFromParcel reads string, int, string, int, int,
         * string, int, string, so moving any field means changing both sides together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(code)
                writeInt(maxAmount)
                writeString(maxAmountError)
                writeInt(maxLength)
                writeInt(minAmount)
                writeString(minAmountError)
                writeInt(minLength)
                writeString(title)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<AmountInputField> {
            override fun createFromParcel(parcel: Parcel): AmountInputField {
                // Kotlin evaluates these arguments left to right, so each read lines up with the
                // matching write above; a null string in the parcel throws at the !! assertion.
                return AmountInputField(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AmountInputField?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AmountInputField> = Creator()
        }
    }

    data class DebtInfo(
        val title: String,
        val sum: Double
    ) : Parcelable {

        /**
         * Title is written before sum, and the DebtInfo Creator below reads them back in that same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(title)
                writeDouble(sum)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DebtInfo> {
            override fun createFromParcel(parcel: Parcel): DebtInfo {
                return DebtInfo(
                    parcel.readString()!!,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<DebtInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DebtInfo> = Creator()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list is prefixed with its size so the reader knows how many elements follow.
            // For two fields, this writes 2 and then the two field records back to back.
            writeInt(fields.size)
            fields.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(serviceCode)
            writeString(title)
            writeDouble(amount)
            writeInt(debtInfo.size)
            debtInfo.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(monthInfo.size)
            monthInfo.forEach {
                it.writeToParcel(dest, flags)
            }
            // Written last because the Creator reads it only after both DebtInfo lists.
            amountInputField.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DebtPaymentCheckBalanceDVO> {
        override fun createFromParcel(parcel: Parcel): DebtPaymentCheckBalanceDVO {
            return DebtPaymentCheckBalanceDVO(
                mutableListOf<DebtFieldDVO>().apply {
                    // A size of zero gives an empty list. Each iteration depends on the element's
                    // Creator reading exactly the bytes its writeToParcel produced.
                    repeat(parcel.readInt()) {
                        add(DebtFieldDVO.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                mutableListOf<DebtInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(DebtInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<DebtInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(DebtInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                DebtPaymentCheckBalanceDVO.AmountInputField.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DebtPaymentCheckBalanceDVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebtPaymentCheckBalanceDVO> = Creator()
    }

}
