/*
 * Parcelable screen argument; isServicesTab stays false unless the caller sets it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoRefillMainPageLauncher(
    val isServicesTab: Boolean = false
) : Parcelable
