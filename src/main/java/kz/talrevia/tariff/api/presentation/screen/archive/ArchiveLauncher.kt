/*
 * Parcelable argument holding only a title, written to parcels by @Parcelize.
 */
package kz.talrevia.tariff.api.presentation.screen.archive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ArchiveLauncher(
    val title: String,
) : Parcelable
