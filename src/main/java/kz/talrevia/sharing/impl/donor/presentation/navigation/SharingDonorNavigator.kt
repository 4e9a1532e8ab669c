/*
 * Is the single call screens use to request navigation with an option.
 */
package kz.talrevia.sharing.impl.donor.presentation.navigation

internal interface SharingDonorNavigator {

    fun navigate(option: SharingDonorNavigateOption)

}
