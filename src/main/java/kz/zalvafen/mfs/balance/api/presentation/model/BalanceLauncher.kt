/*
 * Parcelable argument holding one page name, so it can pass through an Android Bundle.
 */
package kz.zalvafen.mfs.balance.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceLauncher(
    val fromPageName: String,
) : Parcelable
