/*
 * Wraps the service ID in a Parcelize-generated Parcelable so it can travel in a Bundle.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceDetailLauncher(
    val serviceId: String
) : Parcelable
