/*
 * Parcelable error content with a title, subtitle, button label and action, where the service id
 * defaults to null so callers can leave it out.
 */
package kz.talrevia.service.api.feature.service.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicePlugParamsErrorUiModel(
    val title: String?,
    val subtitle: String?,
    val button: String?,
    val action: String?,
    val serviceId: String? = null
) : Parcelable
