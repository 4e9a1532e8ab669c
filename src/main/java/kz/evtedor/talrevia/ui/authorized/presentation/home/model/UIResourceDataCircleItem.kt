/*
 * Holds a nullable type label and nullable resource data; @Parcelize generates its Parcelable
 * code.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UIResourceDataCircleItem(
    val type: String?,
    val data: UIResourceData?
) : Parcelable
