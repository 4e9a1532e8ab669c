/*
 * Parcelable category record whose every field is nullable, so readers must handle missing values.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqCategoriesDTO(
    val categoryId: String?,
    val title: String?,
    val icon: String?,
    val actionType: String?,
    val link: String?
) : Parcelable
