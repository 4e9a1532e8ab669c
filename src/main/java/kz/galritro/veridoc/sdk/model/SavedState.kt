/*
 * Carries a View's recognition settings through state saving. writeToParcel writes the parent
 * state and then seven fields in a fixed order. The private Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package kz.galritro.veridoc.sdk.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class SavedState : View.BaseSavedState
{
    var documentType: DocumentType? = null
    var recognitionMode: RecognitionMode? = null
    var isTranslitCheckNeeded: Boolean = false
    var isGlareCheckNeeded: Boolean = false
    var isPhotocopyCheckNeeded: Boolean = false
    var isAutoDocTypeMode: Boolean = false
    var isFaceCheckNeeded: Boolean = false


    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel)
    {
        // The reads must follow the write order in writeToParcel exactly. Swapping two of them
        // would assign values to the wrong fields or fail a cast.
        documentType = parcel.readSerializable() as DocumentType?
        recognitionMode = parcel.readSerializable() as RecognitionMode?
        isTranslitCheckNeeded = parcel.readSerializable() as Boolean
        isGlareCheckNeeded = parcel.readSerializable() as Boolean
        isPhotocopyCheckNeeded = parcel.readSerializable() as Boolean
        isAutoDocTypeMode = parcel.readSerializable() as Boolean
        isFaceCheckNeeded = parcel.readSerializable() as Boolean
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        super.writeToParcel(out, flags)
        out.writeSerializable(documentType)
        out.writeSerializable(recognitionMode)
        out.writeSerializable(isTranslitCheckNeeded)
        out.writeSerializable(isGlareCheckNeeded)
        out.writeSerializable(isPhotocopyCheckNeeded)
        out.writeSerializable(isAutoDocTypeMode)
        out.writeSerializable(isFaceCheckNeeded)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Parcelable needs a static CREATOR field, which this companion name provides.
    // createFromParcel hands the parcel to the private constructor.
    companion object CREATOR : Parcelable.Creator<SavedState>
    {
        override fun createFromParcel(parcel: Parcel): SavedState
        {
            return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?>
        {
            return arrayOfNulls(size)
        }
    }
}
