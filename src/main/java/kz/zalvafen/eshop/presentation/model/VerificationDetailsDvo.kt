/*
 * Carries the outcome of a participation check between screens as a Parcelable. writeToParcel
 * stores the four fields in a fixed order, and createFromParcel reads them back in that same
 * order.
 */
package kz.zalvafen.eshop.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param productBrand Бренд продукта.
 * @param productName Наименование продукта.
 * @param msisdn Номер телефона участника.
 * @param isSuccess True - участие подтверждено, иначе - нет.
 */
data class VerificationDetailsDvo(
    val productBrand: String,
    val productName: String,
    val msisdn: String,
    val isSuccess: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productBrand)
        dest.writeString(productName)
        dest.writeString(msisdn)
        // The Boolean travels as an Int, 1 or 0; on reading, any nonzero value becomes true.
        dest.writeInt(if (isSuccess) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationDetailsDvo> {

            override fun createFromParcel(parcel: Parcel): VerificationDetailsDvo {
                // The reads must follow writeToParcel's order exactly; a null string read from the
                // parcel throws on the !! assertion.
                return VerificationDetailsDvo(
                    productBrand = parcel.readString()!!,
                    productName = parcel.readString()!!,
                    msisdn = parcel.readString()!!,
                    isSuccess = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VerificationDetailsDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
