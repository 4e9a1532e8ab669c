/*
 * A parcelable pair holding the numeric id and title of one feedback option.
 */
package kz.zalvafen.communication.faq.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackItem(
    val id: Int,
    val title: String
) : Parcelable
