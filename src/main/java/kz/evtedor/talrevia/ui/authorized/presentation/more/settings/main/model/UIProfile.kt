/*
 * Holds a user profile for the settings screens and lets it cross Parcel boundaries. writeToParcel
 * flattens the fields in declaration order and nests tariff and country through their own
 * writeToParcel. The secondary constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.ProfileCountry
import kz.evtedor.talrevia.ui.authorized.data.models.Tariff

@SuppressLint("ParcelCreator")
data class UIProfile(
    val session:String,
    val name:String,
    val surname:String,
    val midlename:String,
    val phone:String,
    val individ:Boolean,
    val lang:Int,
    val zone:Int,
    val lastAmount:Int,
    val tariff: Tariff,
    val lastDate:String,
    val balance:Float,
    val flag:Boolean,
    val country:ProfileCountry,
    val fee:Int,
    val nextFeeDate:String,
    val authEmail:String,
    val notificationEmail:String,
    val contactPhone:String,
    val userInRoamingNow:Boolean
    ):Parcelable{
    /**
     * Each read must mirror writeToParcel one for one, because adding, removing or reordering a
     * field on one side only shifts every later read. Any nonzero int reads back as true, and each
     * !! throws if a string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Tariff.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt()!=0,
        ProfileCountry.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0)


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(session)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(midlename)
        out.writeString(phone)
        // Booleans are stored as 1 or 0. For example, individ = true writes 1, which the
        // constructor turns back into true.
        out.writeInt(if(individ) 1 else 0)
        out.writeInt(lang)
        out.writeInt(zone)
        out.writeInt(lastAmount)
        // Nested objects are written inline with no class marker, so the constructor must read
        // them with Tariff.CREATOR and ProfileCountry.CREATOR at this exact position.
        tariff.writeToParcel(out,flags)
        out.writeString(lastDate)
        out.writeFloat(balance)
        out.writeInt(if(flag) 1 else 0)
        country.writeToParcel(out,flags)
        out.writeInt(fee)
        out.writeString(nextFeeDate)
        out.writeString(authEmail)
        out.writeString(notificationEmail)
        out.writeString(contactPhone)
        out.writeInt(if(userInRoamingNow) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<UIProfile> {
        override fun createFromParcel(parcel: Parcel) = UIProfile(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<UIProfile>(size)
    }

}
