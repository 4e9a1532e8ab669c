package kz.zalvafen.mfs.common.presentation.model.button

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button

/**
 * A button as the screens show it: its text, the action it runs (a link or a deeplink), its style
 * and how the action is opened. Parcelable so it can travel in launchers and behaviors.
 */
@Parcelize
data class ButtonDvo(
    val title: String,
    val action: String,
    val type: Button.Type,
    val actionType: Button.ActionType,
) : Parcelable
