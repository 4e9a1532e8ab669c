package com.belrevo.core_application.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plain string that can travel in a Bundle as a Parcelable.
 */
@Parcelize
data class ParcelableString(val value: String) : Parcelable {

    /**
     * The same string; some screens read it under this name.
     */
    val data: String
        get() = value
}
