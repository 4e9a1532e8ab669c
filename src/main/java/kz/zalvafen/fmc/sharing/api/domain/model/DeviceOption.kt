package kz.zalvafen.fmc.sharing.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * **DeviceOption** - data модель опции
 */
@Parcelize
data class DeviceOption(
    val code: String,
    val title: String,
    val icon: String,
    val description: String?,
    val action: String
) : Parcelable
