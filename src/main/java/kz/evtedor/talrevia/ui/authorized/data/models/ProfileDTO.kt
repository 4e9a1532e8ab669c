/*
 * Holds a profile's identity and contact strings, language, zone, tariff, balance, country, fees,
 * bound phone numbers and roaming state. Gson fills it from JSON using the SerializedName keys,
 * and Android passes it between components as a Parcelable. A Parcel carries no field names, so
 * the Parcel constructor must read exactly what writeToParcel writes, in the same order. Nested
 * Tariff, ProfileCountry and BoundPhoneNumbersDTO values are written inline by their own
 * writeToParcel and read back through their CREATORs.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileDTO(
    @SerializedName("session")
    val session: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("midlename")
    val midlename: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("individ")
    val individ: Boolean,
    @SerializedName("lang")
    val lang: Int,
    @SerializedName("zone")
    val zone: Int,
    @SerializedName("lastAmount")
    val lastAmount: Int,
    @SerializedName("tariff")
    val tariff: Tariff,
    @SerializedName("lastDate")
    val lastDate: String?,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("flag")
    val flag: Boolean,
    @SerializedName("country")
    val country: ProfileCountry,
    @SerializedName("fee")
    val fee: Int,
    @SerializedName("nextFeeDate")
    val nextFeeDate: String?,
    @SerializedName("authEmail")
    val authEmail: String?,
    @SerializedName("notificationEmail")
    val notificationEmail: String?,
    @SerializedName("contactPhone")
    val contactPhone: String?,
    @SerializedName("boundPhoneNumbers")
    val boundPhoneNumbers: List<BoundPhoneNumbersDTO>,
    @SerializedName("userInRoamingNow")
    val userInRoamingNow: Boolean,
) : Parcelable {
    /**
     * Reads values in the writeToParcel order; any change in the order or type of one value shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Tariff.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        ProfileCountry.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Size followed by the elements, without per-element presence markers
        List(parcel.readInt()) { BoundPhoneNumbersDTO.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(session)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(midlename)
        parcel.writeString(phone)
        // Booleans are written as 1 or 0 ints, and the constructor reads them back with != 0.
        parcel.writeInt(if (individ) 1 else 0)
        parcel.writeInt(lang)
        parcel.writeInt(zone)
        parcel.writeInt(lastAmount)
        // Nested objects are written inline with no null marker, so reading them back relies on
        // the same field sequence.
        tariff.writeToParcel(parcel, flags)
        parcel.writeString(lastDate)
        parcel.writeFloat(balance)
        parcel.writeInt(if (flag) 1 else 0)
        country.writeToParcel(parcel, flags)
        parcel.writeInt(fee)
        parcel.writeString(nextFeeDate)
        parcel.writeString(authEmail)
        parcel.writeString(notificationEmail)
        parcel.writeString(contactPhone)
        // The count is written first, then each element. For example, two numbers give 2 followed
        // by two element blocks, which the constructor rebuilds with List(2).
        parcel.writeInt(boundPhoneNumbers.size)
        for (boundPhoneNumber in boundPhoneNumbers) {
            boundPhoneNumber.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (userInRoamingNow) 1 else 0)
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR lets Parcel readers build single instances and arrays; newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ProfileDTO> {
        override fun createFromParcel(parcel: Parcel): ProfileDTO {
            return ProfileDTO(parcel)
        }

        override fun newArray(size: Int): Array<ProfileDTO?> {
            return arrayOfNulls(size)
        }
    }
}
