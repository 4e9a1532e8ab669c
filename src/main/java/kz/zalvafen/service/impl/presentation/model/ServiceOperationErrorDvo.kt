/*
 * Parcelable error model, so it can be passed through Android bundles; each button must itself be
 * parcelable.
 */
package kz.zalvafen.service.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.model.button.ButtonDvo

@Parcelize
data class ServiceOperationErrorDvo(
    val title: String,
    val subtitle: String,
    val url: String,
    val buttons: List<ButtonDvo.MainButton>,
) : Parcelable
