/*
 * A parcelable argument set holding one question's id, title and answer text, together with its
 * feedback options. Each option is itself parcelable.
 */
package kz.zalvafen.communication.faq.api.presentation.screen.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.communication.faq.api.presentation.model.FeedbackItem

@Parcelize
class DetailsLauncher(
    val id: Int,
    val title: String,
    val answer: String,
    val feedback: List<FeedbackItem>
) : Parcelable
