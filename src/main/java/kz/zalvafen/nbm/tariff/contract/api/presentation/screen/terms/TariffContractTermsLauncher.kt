/*
 * Parcelable launch argument holding only a tariff id, so it can travel in a Bundle.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffContractTermsLauncher(
    val tariffId: String
) : Parcelable
