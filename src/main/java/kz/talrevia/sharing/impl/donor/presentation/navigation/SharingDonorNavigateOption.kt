/*
 * Lists the closed set of navigation requests the donor navigator accepts. Each subtype holds
 * exactly the strings that its destination's launcher needs, and BackPressed is a single object
 * with no data.
 */
package kz.talrevia.sharing.impl.donor.presentation.navigation

internal sealed interface SharingDonorNavigateOption {

    object BackPressed: SharingDonorNavigateOption

    /**
     * These are plain classes rather than data classes, so two options with the same fields are
     * not equal and have no generated toString.
     */
    class OpenConditionsPage(
        val title: String,
        val url: String,
        val navigationFragmentKey: String,
    ): SharingDonorNavigateOption

    class OpenRecipientAdditionBottomsheet(
        val contactAdditionTitle: String,
        val contactAdditionIconUrl: String,
        val contactAdditionButtonText: String,
        val contactPermissionTitle: String,
        val contactPermissionDescription: String,
        val contactPermissionButtonText: String,
        val contactPermissionIconUrl: String,
        val navigationFragmentKey: String,
    ): SharingDonorNavigateOption

    /**
     * This is the only subtype with a launcher-bound destination that has no
     * navigationFragmentKey.
     */
    class OpenContactPermissionWarningBottomsheet(
        val title: String,
        val description: String,
        val buttonText: String,
        val iconUrl: String,
    ): SharingDonorNavigateOption

    class OpenRecipientDeletingBottomsheet(
        val title: String,
        val description: String,
        val deleteButtonText: String,
        val cancelButtonText: String,
        val iconUrl: String,
        val recipientMsisdn: String,
        val navigationFragmentKey: String,
    ): SharingDonorNavigateOption

}
