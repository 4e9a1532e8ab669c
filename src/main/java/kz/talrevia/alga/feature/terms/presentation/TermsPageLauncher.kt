package kz.talrevia.alga.feature.terms.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the promotion's terms page: its title and the terms as HTML.
 */
@Parcelize
data class TermsPageLauncher(
    val title: String,
    val html: String,
) : Parcelable
