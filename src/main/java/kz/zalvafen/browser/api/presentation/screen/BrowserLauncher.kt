/*
 * Carries a browser screen's title, URL, display options and optional behavior, and round-trips
 * them through a Parcel. The fields are read back in the order they were written, so any change to
 * the writes in writeToParcel must be matched in createFromParcel.
 */
package kz.zalvafen.browser.api.presentation.screen

import android.os.Parcel
import android.os.Parcelable

class BrowserLauncher(
    val title: String,
    val url: String,
    val urlType: UrlType = UrlType.WEB_URL,
    val toolbarType: ToolbarType = ToolbarType.DEFAULT_TOOLBAR,
    val statusBarType: StatusBarType = StatusBarType.DEFAULT_STATUS_BAR,
    val behavior: BrowserBehavior? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(title)
        dest.writeString(url)
        // Enums are stored by name, so renaming a constant makes valueOf throw when an older
        // parcel is read.
        dest.writeString(urlType.name)
        dest.writeString(toolbarType.name)
        dest.writeString(statusBarType.name)
        // A null behavior is allowed here and reads back as null.
        dest.writeParcelable(behavior, flags)
    }

    companion object CREATOR : Parcelable.Creator<BrowserLauncher>  {

        override fun createFromParcel(parcel: Parcel): BrowserLauncher {
            return BrowserLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                UrlType.valueOf(parcel.readString()!!),
                ToolbarType.valueOf(parcel.readString()!!),
                StatusBarType.valueOf(parcel.readString()!!),
                parcel.readParcelable(BrowserLauncher::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BrowserLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
