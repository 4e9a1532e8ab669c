/*
 * Parcelable holder of a clicked story's title, link and type. The Parcel constructor reads back
 * exactly what writeToParcel wrote, so the two must keep the same field order.
 */
package kz.talrevia.stories.api.root.presentation.result

import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.stories.api.root.domain.model.Story

class StoryClickResult(val title: String, val link: String, val type: Story.Type) :
    Parcelable {
    /**
     * Reads in the order written: title, link, then type name. A null string fails the cast, and a
     * name not in Story.Type makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString() as String,
        link = parcel.readString() as String,
        type = Story.Type.valueOf(parcel.readString() as String)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        // Written as the enum name so the reading side can rebuild it with valueOf.
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryClickResult> = object :
            Parcelable.Creator<StoryClickResult> {
            override fun createFromParcel(source: Parcel): StoryClickResult {
                return StoryClickResult(source)
            }

            override fun newArray(size: Int): Array<StoryClickResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
