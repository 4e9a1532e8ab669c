/*
 * Parcelable arguments that open the tariff edit screen: the refill being edited together with its
 * tariff, so both survive being passed through navigation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

@Parcelize
data class RefillByTariffEditLauncher(
    val refill: RefillUi,
    val tariffUi: TariffUi,
) : Parcelable
