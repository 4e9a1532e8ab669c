/*
 * Parcelable display model of a button whose type, title, action and action type are strings.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ButtonDvo(
        val type: String,
        val title: String,
        val action: String,
        val actionType: String,
) : Parcelable
