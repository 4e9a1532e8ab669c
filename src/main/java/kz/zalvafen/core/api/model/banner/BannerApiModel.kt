package kz.zalvafen.core.api.model.banner

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * API модель баннера.
 *
 * @property slug идентификатор баннера
 * @property title заголовок баннера
 * @property subtitle подзаголовок баннера
 * @property image изображение баннера
 * @property priority приоритет отображения баннера
 * @property buttons список кнопок на баннере
 * @property bannerAction действие при клике на баннер
 * @property isRoaming признак баннера для роуминга
 * @property offerId идентификатор связанного оффера
 */
data class BannerApiModel(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("bannerAction")
    val bannerAction: BannerActionApiModel?,
    @SerializedName("isRoaming")
    val isRoaming: Boolean?,
    @SerializedName("offerId")
    val offerId: Int?
)
