/*
 * Parcelable launch argument: a registration type, a contract-tariff flag that defaults to false,
 * and an optional order id that defaults to null.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class RegistrationLauncher(
    public val type: RegistrationType,
    public val isContractTariff: Boolean = false,
    public val orderId: Long? = null
) : Parcelable
