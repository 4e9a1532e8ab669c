/*
 * Holds one tariff that Gson fills from the JSON keys named in the SerializedName annotations, and
 * packs it into a Parcel to pass between Android components. writeToParcel and the Parcel
 * constructor must mirror each other: five strings, then each list as a count followed by its
 * items, then the nullable flag. Reordering one side alone shifts every later read into the wrong
 * property.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO

data class MyTariffApiModel (
    @SerializedName("title")
    var title :String? = "",
    @SerializedName("textTariffStatus")
    var textTariffStatus: String? = "",
    @SerializedName("tariffPrice")
    var tariffPrice: String? ="",
    @SerializedName("tariffCurrency")
    var tariffCurrency: String? = "",
    @SerializedName("tariffPeriod")
    var tariffPeriod: String? = "",
    @SerializedName("resources")
    var resourcesList :List<TariffResourceApiModel> = arrayListOf(),
    @SerializedName("options")
    var options: List<OptionsDTO> = arrayListOf(),
    @SerializedName("isReconnectable")
    var isReconnectable: Boolean? = null,
    ) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<TariffResourceApiModel>().apply {
            // The count written before the items tells how many to read back, so a count of 0
            // leaves the list empty.
            val size = parcel.readInt()
            repeat(size) {
                add(TariffResourceApiModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<OptionsDTO>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(OptionsDTO.CREATOR.createFromParcel(parcel))
            }
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(textTariffStatus)
        parcel.writeString(tariffPrice)
        parcel.writeString(tariffCurrency)
        parcel.writeString(tariffPeriod)
        parcel.writeInt(resourcesList.size)
        resourcesList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
        // Presence flag, followed by the value only when present
        parcel.writeInt(isReconnectable?.let{ 1 } ?: 0)
        // A null value writes nothing more here, which matches the reader's 0 branch.
        isReconnectable?.let {
            parcel.writeInt(when (it) {
                true -> 1
                false -> 0})
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyTariffApiModel> {
        override fun createFromParcel(parcel: Parcel): MyTariffApiModel {
            return MyTariffApiModel(parcel)
        }

        override fun newArray(size: Int): Array<MyTariffApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
