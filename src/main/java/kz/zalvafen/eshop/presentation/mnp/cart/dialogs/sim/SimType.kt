/*
 * SIM card kinds, parcelable for passing between screens, each with a string resource for its
 * display name.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.R

/**
 * Тип симки.
 */
@Parcelize
enum class SimType(@StringRes val nameResId: Int) : Parcelable {
    ESIM(R.string.sim_type_virtual_sim_name),
    USIM(R.string.sim_type_physical_sim_name);
}
