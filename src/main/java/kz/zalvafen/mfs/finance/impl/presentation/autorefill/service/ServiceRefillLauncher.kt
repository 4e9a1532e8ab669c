/*
 * Parcelable navigation argument passing the service id to the refill view model.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceRefillLauncher(
    val serviceId: Int
) : Parcelable
