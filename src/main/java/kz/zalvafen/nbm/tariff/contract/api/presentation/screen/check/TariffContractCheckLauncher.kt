/*
 * Parcelable launch argument holding only a tariff id, so it can travel in a Bundle.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffContractCheckLauncher(
    val tariffId: String
) : Parcelable
