/*
 * Parcelable navigation result holding the serviceId of a confirmed reconnection.
 */
package kz.talrevia.tariff.impl.presentation.screen.service.reconnection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SuccessfulConfirmationReconnectService(
    val serviceId: String,
) : Parcelable
