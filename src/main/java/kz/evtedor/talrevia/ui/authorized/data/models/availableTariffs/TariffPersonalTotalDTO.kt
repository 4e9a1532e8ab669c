/*
 * Carries a tariff summary across Android Parcels: a list of options, three optional nested
 * objects and a list of actions. writeToParcel and the Parcel constructor must keep the same field
 * order. Each list is stored as an int count followed by its elements. Each nullable object is
 * stored as an int presence flag, 0 or 1, followed by its body only when the flag is 1. CREATOR
 * rebuilds an instance by calling the Parcel constructor.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO

data class TariffPersonalTotalDTO(
    var options: List<TariffPersonalTotalOptionDTO>,
    val buttonChangeNow: TariffPersonalOptionButtonChangeNowDTO?,
    val buttonChangeAtTheEndOfThePeriod: TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO?,
    val agreement: TariffPersonalOptionAgreementDTO?,
    val actions: List<ActionsDTO>
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A count of 0 gives an empty
     * list. If the order changes on either side, every later read gets the wrong data.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<TariffPersonalTotalOptionDTO>().apply {
            // The first int is the option count. Two options are stored as 2, followed by two
            // option records.
            repeat(parcel.readInt()) {
                add(TariffPersonalTotalOptionDTO.CREATOR.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() != 0) {
            TariffPersonalOptionButtonChangeNowDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            TariffPersonalOptionButtonChangeAtTheEndOfPeriodDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            TariffPersonalOptionAgreementDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        arrayListOf<ActionsDTO>().apply {
            repeat(parcel.readInt()) {
                add(ActionsDTO.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the constructor knows how many option records to read
        // back.
        parcel.writeInt(options.count())
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A 0 or 1 presence flag goes before each nullable field. In the else branch the field is
        // smart-cast to non-null, so writeToParcel can be called on it.
        if(buttonChangeNow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buttonChangeNow.writeToParcel(parcel, flags)
        }
        if(buttonChangeAtTheEndOfThePeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buttonChangeAtTheEndOfThePeriod.writeToParcel(parcel, flags)
        }
        if(agreement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, flags)
        }
        // The actions are written last, matching their position in the constructor.
        parcel.writeInt(actions.count())
        actions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TariffPersonalTotalDTO> {
            override fun createFromParcel(parcel: Parcel): TariffPersonalTotalDTO {
                return TariffPersonalTotalDTO(parcel)
            }

            override fun newArray(size: Int): Array<TariffPersonalTotalDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
