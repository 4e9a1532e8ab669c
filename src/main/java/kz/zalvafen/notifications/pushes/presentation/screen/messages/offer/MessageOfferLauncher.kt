/*
 * Carries the offer screen's input: the offer display object plus optional ids, token, timestamp
 * and campaign fields, parcelled field by field. writeToParcel and CREATOR must handle the fields
 * in the same order, or later fields are read from the wrong bytes. A nullable Int is stored as a
 * 0/1 presence flag followed by the value only when present, while nullable Strings rely on
 * writeString and readString carrying null.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.MessageOfferDvo

public data class MessageOfferLauncher(
  val messageOffer: MessageOfferDvo,
  val offerId: Int?,
  val offerToken: String?,
  val timestamp: String?,
  val serviceId: String?,
  val pushType: Int?,
  val campaignId: Int?,
  val flowExecutionId: String?,
  val responseActivityId: String?,
) : Parcelable {
  /**
   * True only when all three campaign fields are set; for example, campaignId 5 with
   * flowExecutionId null gives false.
   */
  internal fun hasCampaignOffer(): Boolean = campaignId != null && flowExecutionId != null &&
      responseActivityId != null

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written first and with no presence flag, so messageOffer cannot be null, and CREATOR must
    // read it first.
    messageOffer.writeToParcel(dest, flags)
        // Flag 0 means null; flag 1 means the value follows. offerId 42 writes 1 then 42, and null
        // writes only 0.
        if (offerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offerId)
        }
    // writeString accepts null and readString gives it back as null, so string fields need no
    // flag.
    dest.writeString(offerToken)
    dest.writeString(timestamp)
    dest.writeString(serviceId)
        if (pushType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pushType)
        }
        if (campaignId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(campaignId)
        }
    dest.writeString(flowExecutionId)
    dest.writeString(responseActivityId)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MessageOfferLauncher> = object :
        Parcelable.Creator<MessageOfferLauncher> {
      // Kotlin evaluates arguments left to right, so each presence flag is read just before its
      // value, matching the order writeToParcel used.
      public override fun createFromParcel(parcel: Parcel): MessageOfferLauncher =
          MessageOfferLauncher(
        parcelableCreator<MessageOfferDvo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
            )

      // Returns an array of nulls of the requested size for the Parcelable framework to fill.
      public override fun newArray(size: Int): Array<MessageOfferLauncher?> = arrayOfNulls(size)
    }
  }
}
