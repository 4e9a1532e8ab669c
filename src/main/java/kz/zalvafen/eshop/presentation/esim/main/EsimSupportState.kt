/*
 * Lists the two eSIM support outcomes, each pairing a message string resource with an icon
 * drawable.
 */
package kz.zalvafen.eshop.presentation.esim.main

import kz.zalvafen.eshop.R

enum class EsimSupportState(val textResId: Int, val iconResId: Int) {
    ESIM_SUPPORTED(R.string.device_supports_esim_text, R.drawable.ic_correct),
    ESIM_DOES_NOT_SUPPORTED(R.string.device_does_not_support_esim_text, R.drawable.ic_failure)
}
