/*
 * Lists the one-off navigation and bottom-sheet events for the donor details screen. Class cases
 * carry the titles, texts and icon URLs that the opened view shows.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

sealed interface SharingDonorDetailsEffect {
    class OpenConditionsPage(val title: String, val url: String) : SharingDonorDetailsEffect
    object BackToPreviousPage : SharingDonorDetailsEffect

    class OpenContactAdditionBottomsheet(
        val contactAdditionTitle: String,
        val contactAdditionIconUrl: String,
        val contactAdditionButtonText: String,
        val contactPermissionTitle: String,
        val contactPermissionDescription: String,
        val contactPermissionButtonText: String,
        val contactPermissionIconUrl: String
    ) : SharingDonorDetailsEffect

    /**
     * Also carries the recipient's number, so a later step can tell which recipient is meant.
     */
    class OpenRecipientDeletingBottomsheet(
        val title: String,
        val description: String,
        val deleteButtonText: String,
        val cancelButtonText: String,
        val iconUrl: String,
        val recipientMsisdn: String
    ): SharingDonorDetailsEffect
}
