/*
 * Gson-bound root of the TV info response, read by TvInfoApiModelMapper, which supplies defaults
 * for every missing field.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * plugInServiceId is read from the JSON key plugInService, so renaming the property alone leaves
 * the wire name unchanged. List fields allow null entries, which the mapper drops.
 */
class TvInfoApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subscriptionTitle")
    val subscriptionTitle: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("isSubscriber")
    val isSubscriber: Boolean?,
    @SerializedName("plugInService")
    val plugInServiceId: String?,
    @SerializedName("buttons")
    val buttons: MutableList<TvButtonApiModel?>?,
    @SerializedName("bottomSheet")
    val bottomSheet: TvBottomSheetApiModel?,
    @SerializedName("televisions")
    val televisions: MutableList<TelevisionApiModel?>?,
    @SerializedName("advertisement")
    val advertisement: TvAdvertisementApiModel?,
    @SerializedName("subscriptionManagement")
    val subscriptionManagement: TvSubscriptionManagementApiModel?,
    @SerializedName("features")
    val features: MutableList<TvFeatureApiModel?>?,
    @SerializedName("blockingStatusDescription")
    val blockingStatusDescription: String?
)
