/*
 * Holds the mapped title, subtitle, tips and main buttons for the add-number confirmation screen,
 * and is Parcelable through @Parcelize.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

@Parcelize
data class AddNumberConfirmationDvo(
    val title: String,
    val subtitle: String,
    val tips: List<Tip>,
    val buttons: List<ButtonDvo.MainButton>,
) : Parcelable
