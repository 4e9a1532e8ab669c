/*
 * Like UIOptions, adds button and subtitle text plus two boolean visibility flags, all compared by
 * value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

data class UIOptionsWithSubtitle(
    val iconUrl: String,
    val icon: String,
    val iconColor: String,
    val title: String,
    val button: String,
    val subtitle: String,
    val action: String,
    val budgeIsVisible: Boolean,
    val unlimSharingDoteVisible: Boolean,
)
