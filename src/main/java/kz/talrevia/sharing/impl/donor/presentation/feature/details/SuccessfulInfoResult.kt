/*
 * Parcelable pair of a message and a Boolean flag; @Parcelize generates the parceling code.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SuccessfulInfoResult(
    val message: String,
    val isAddingRecipientFlow: Boolean,
) : Parcelable
