/*
 * Holds four display texts, each defaulting to String.empty; Parcelable, so it can travel in a
 * Bundle or Intent.
 */
package kz.talrevia.tumar.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class TumarBlacklistDomainAddDvo(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val button: String = String.empty,
    val placeholder: String = String.empty,
) : Parcelable
