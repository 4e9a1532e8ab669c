/*
 * Gson-read service entry that bundles its texts, banner URL and the nested sheet, price, scroll
 * info, conditions, buttons, resources and status models; every field is nullable, so a key absent
 * from the JSON leaves that field null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ServiceApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttonSheet") val buttonSheet: ButtonSheetApiModel?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("servicePrice") val price: PriceApiModel?,
    @SerializedName("serviceScrollInfo") val scrollInfo: ScrollInfoApiModel?,
    @SerializedName("showConditions") val showConditions: ShowConditionsApiModel?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("resources") val resources: List<ResourceApiModel?>?,
    @SerializedName("statusInfo") val statusInfo: StatusInfoApiModel?,
    @SerializedName("description") val description: String?,
)
