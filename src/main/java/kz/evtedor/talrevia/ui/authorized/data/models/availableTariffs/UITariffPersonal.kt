/*
 * Carries a personal tariff offer between Android components as a Parcelable. It writes each field
 * in a fixed order, and the Parcel constructor, which CREATOR calls, reads them back in that same
 * order. The optional agreement is preceded by a 1/0 presence flag, and each object list by its
 * size, so nested items can be read one after another.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class UITariffPersonal(
    var tariffId: String,
    val title: String,
    val priceText: String,
    val pricePeriod: String,
    val totalPrice: Int,
    val agreement: TariffPersonalOptionAgreementDTO?,
    val options: List<TariffPersonalTotalOptionDTO>,
    val totalIds: List<String>,
    val actions: List<ActionsDTO>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other makes every later field read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { if (it != 0) TariffPersonalOptionAgreementDTO.CREATOR.createFromParcel(parcel) else null },
        mutableListOf<TariffPersonalTotalOptionDTO>().apply {
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(TariffPersonalTotalOptionDTO.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        mutableListOf<ActionsDTO>().apply {
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(ActionsDTO.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tariffId)
        parcel.writeString(title)
        parcel.writeString(priceText)
        parcel.writeString(pricePeriod)
        parcel.writeInt(totalPrice)
        if (agreement == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, flags)
        }
        // The count tells the reader how many items to rebuild; an empty list writes 0 and reads
        // back empty.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(totalIds)
        parcel.writeInt(actions.size)
        actions.forEach { it.writeToParcel(parcel, flags) }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UITariffPersonal> {
        override fun createFromParcel(parcel: Parcel): UITariffPersonal {
            return UITariffPersonal(parcel)
        }

        override fun newArray(size: Int): Array<UITariffPersonal?> {
            return arrayOfNulls(size)
        }
    }
}
