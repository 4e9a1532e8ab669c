package kz.zalvafen.checkversion.api.presentation.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments for launching the "check-version" screen.
 */
@Parcelize
data class CheckVersionLauncher(
    val isForce: Boolean,
    val title: String,
    val description: String,
    val primaryButton: String,
    val secondaryButton: String?,
    val googlePlayLink: String,
    val appGalleryLink: String,
    val navigationFragmentKey: String,
    val source: String? = null
) : Parcelable
