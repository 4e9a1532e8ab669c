/*
 * Holds a chat web page's title and URI and makes them Parcelable so they can travel in a Bundle.
 * writeToParcel writes the title and then the URI, and CREATOR reads them back in the same order,
 * so the two must change together.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.chat

import android.os.Parcel
import android.os.Parcelable

class ChatWebviewPageLauncher(
    val title: String,
    val uri: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(title)
        dest.writeString(uri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatWebviewPageLauncher> =
            object : Parcelable.Creator<ChatWebviewPageLauncher> {
                override fun createFromParcel(parcel: Parcel): ChatWebviewPageLauncher {
                    // Both strings are non-null when written, so `!!` fails only on a parcel that
                    // was not written by writeToParcel.
                    return ChatWebviewPageLauncher(
                        title = parcel.readString()!!,
                        uri = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChatWebviewPageLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
