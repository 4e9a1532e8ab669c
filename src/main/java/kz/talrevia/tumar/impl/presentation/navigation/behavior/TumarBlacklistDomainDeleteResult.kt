/*
 * Parcelable pair of a button action and a domain, written and read as two strings in the order
 * action, then domain.
 */
package kz.talrevia.tumar.impl.presentation.navigation.behavior

import android.os.Parcel
import android.os.Parcelable

class TumarBlacklistDomainDeleteResult(
  val action: String,
  val domain: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(action)
    dest.writeString(domain)
  }

  companion object CREATOR : Parcelable.Creator<TumarBlacklistDomainDeleteResult> {

    /**
     * Reads back in write order; a null string in either slot throws from the !! check instead of
     * producing a result with nulls.
     */
    override fun createFromParcel(parcel: Parcel): TumarBlacklistDomainDeleteResult {
      return TumarBlacklistDomainDeleteResult(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<TumarBlacklistDomainDeleteResult?> {
      return arrayOfNulls(size)
    }

  }

}
