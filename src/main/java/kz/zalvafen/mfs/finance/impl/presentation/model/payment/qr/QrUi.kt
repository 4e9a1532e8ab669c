/*
 * Carries QR payment details for the UI and converts them to and from an Android Parcel. QrUi
 * writes its scalar fields, the enum name, a field count, each field entry and finally pageId, and
 * its Creator reads them back in exactly that order. Each QrFieldUi entry is written and read by
 * its own methods. Two helpers look up field values by code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.QrType

data class QrUi(
    val memberType: String,
    val paymentId: Int,
    val timeToPayInMillis: Long,
    val title: String,
    val subTitle: String,
    val type: QrType,
    val fields: List<QrFieldUi>,
    val pageId: Int
) : Parcelable {

    data class QrFieldUi(
        val code: String,
        val title: String,
        val value: String,
        val zones: List<String>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(title)
            parcel.writeString(value)
            // Written as a string list so createStringArrayList can rebuild it on the read side.
            parcel.writeStringList(zones)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<QrFieldUi> {
            override fun createFromParcel(parcel: Parcel): QrFieldUi {
                // Each !! throws if the parcel holds a null string at that position.
                return QrFieldUi(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<QrFieldUi?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QrFieldUi> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberType)
        parcel.writeInt(paymentId)
        parcel.writeLong(timeToPayInMillis)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // Stored by name, so valueOf on reading throws if the name is not a QrType constant.
        parcel.writeString(type.name)
        // The count tells the reader how many entries follow; two fields write 2, then two
        // entries.
        parcel.writeInt(fields.size)
        fields.forEach { it.writeToParcel(parcel, flags) }
        // Written after the list, so the reader must consume every entry before reading it.
        parcel.writeInt(pageId)
    }

    fun getFieldValue(code: String): String? {
        // Returns the first field whose code matches, or null when none does.
        return fields.find { it.code == code }?.value
    }

    fun getMerchantName(): String {
        // Falls back to an empty string when no field has the code "merchant".
        return fields.find { it.code == "merchant" }?.value ?: ""
    }

    class Creator : Parcelable.Creator<QrUi> {
        override fun createFromParcel(parcel: Parcel): QrUi {
            return QrUi(
                memberType = parcel.readString()!!,
                paymentId = parcel.readInt(),
                timeToPayInMillis = parcel.readLong(),
                title = parcel.readString()!!,
                subTitle = parcel.readString()!!,
                type = QrType.valueOf(parcel.readString()!!),
                fields = List(parcel.readInt()) { QrFieldUi.CREATOR.createFromParcel(parcel) },
                pageId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QrUi?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrUi> = Creator()
    }
}
