/*
 * Parcelable navigation argument that tells the FAQ screen which FAQ type to show.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.content.api.domain.model.FaqType

@Parcelize
data class FaqLauncher(
    val faqType: FaqType
) : Parcelable
