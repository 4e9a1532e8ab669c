/*
 * Parcelable question record with mutable categoryTitle and useful fields.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqQuestionsDTO(
    val questionId: String,
    val categories: List<String>,
    val title: String,
    val answer: String,
    val video: String?,
    val image: String?,
    val rating: String,
    var categoryTitle: String,
    var useful : Boolean,
) : Parcelable
