/*
 * Pairs each eSIM support outcome with the string and icon used to show it: a correct icon when
 * supported, a failure icon otherwise.
 */
package kz.zalvafen.setup.sim.api.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kz.zalvafen.setup.sim.api.R

enum class EsimSupportState(@StringRes val textResId: Int, @DrawableRes val iconResId: Int) {
    ESIM_SUPPORTED(
        textResId = R.string.eshop_device_supports_esim_text,
        iconResId = R.drawable.ic_correct
    ),
    ESIM_DOES_NOT_SUPPORTED(
        textResId = R.string.eshop_device_does_not_support_esim_text,
        iconResId = R.drawable.ic_failure
    ),
}
