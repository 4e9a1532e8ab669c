/*
 * Carries the details shown for one tariff, a name, terms text and five optional nested resources,
 * as a Parcelable. Each optional field is written as an int flag, 0 for null and 1 otherwise,
 * followed by the nested object's own strings only when present, and the private constructor reads
 * that same sequence back through the nested creators.
 */
package kz.zalvafen.tariff.api.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class TariffDetailsDvo(
    val tariffName: String,
    val calls: ResourceDvo?,
    val termsOfService: String,
    val internet: ResourceDvo?,
    val sms: ResourceDvo?,
    val benefit: ResourceDvo?,
    val social: SocialDvo?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TariffDetailsDvo> =
            object : Parcelable.Creator<TariffDetailsDvo> {
                override fun createFromParcel(source: Parcel) = TariffDetailsDvo(source)

                override fun newArray(size: Int) = arrayOfNulls<TariffDetailsDvo>(size)

            }
    }

    /**
     * Read order must match writeToParcel: name, calls, terms, internet, sms, benefit, social; for
     * example a null calls is a single 0, so the next string read is termsOfService.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (0 != parcel.readInt()) ResourceDvo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        if (0 != parcel.readInt()) ResourceDvo.CREATOR.createFromParcel(parcel) else null,
        if (0 != parcel.readInt()) ResourceDvo.CREATOR.createFromParcel(parcel) else null,
        if (0 != parcel.readInt()) ResourceDvo.CREATOR.createFromParcel(parcel) else null,
        if (0 != parcel.readInt()) SocialDvo.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tariffName)
        // The flag lets the reader tell an absent resource from the strings that follow it.
        if (calls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calls?.writeToParcel(dest, flags)
        }
        dest.writeString(termsOfService)
        if (internet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            internet?.writeToParcel(dest, flags)
        }
        if (sms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sms?.writeToParcel(dest, flags)
        }
        if (benefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefit?.writeToParcel(dest, flags)
        }
        if (social == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            social?.writeToParcel(dest, flags)
        }
    }
}
