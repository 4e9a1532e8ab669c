package kz.zalvafen.identification.api.presentation.screen.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable arguments for the identification FAQ screen; url must be passed, partner defaults to
 * null and from to Other.
 */
@Parcelize
data class IdentificationFaqLauncher(
    val url: String?,
    val partner: String? = null,
    val from: From = From.Other
): Parcelable  {
    enum class From {
        Payment, Other
    }
}
