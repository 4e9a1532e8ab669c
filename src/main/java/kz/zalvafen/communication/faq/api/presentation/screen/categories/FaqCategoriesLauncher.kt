/*
 * A parcelable argument set. All three fields are nullable and default to null, so callers may
 * pass any subset of them.
 */
package kz.zalvafen.communication.faq.api.presentation.screen.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FaqCategoriesLauncher(
    val slug: String? = null,
    val destinationId: Int? = null,
    val shouldOpenSupportScreen: Boolean? = null
) : Parcelable
