package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Sent back to the donor details screen after a recipient is invited or deleted: message is the
 * text to show in a snackbar of the given type; a success result also refreshes the page.
 */
@Parcelize
data class SharingDonorRequestResult(
    val message: String,
    val type: SnackbarType,
) : Parcelable
