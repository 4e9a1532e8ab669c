/*
 * Gson maps the roaming main page JSON here: toggle, compared country, grouped comparisons,
 * services, empty-services block, current country and a title per block.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so any key absent from the JSON reads as null;
 * comparisons is a list of inner lists.
 */
data class RoamingMainPageApiModel(
    @SerializedName("toggle")
    val toggle: RoamingToggleApiModel? = null,
    @SerializedName("comparedCountry")
    val comparedCountry: RoamingComparedCountryApiModel? = null,
    @SerializedName("comparisons")
    val comparisons: List<List<RoamingComparisonApiModel>>? = null,
    @SerializedName("services")
    val services: List<RoamingServicesApiModel>? = null,
    @SerializedName("comparisonsBlockTitle")
    val comparisonsBlockTitle: String? = null,
    @SerializedName("servicesBlockTitle")
    val servicesBlockTitle: String? = null,
    @SerializedName("comparedCountryBlockTitle")
    val comparedCountryBlockTitle: String? = null,
    @SerializedName("toggleBlockTitle")
    val toggleBlockTitle: String? = null,
    @SerializedName("countryNow")
    val countryNow: String? = null,
    @SerializedName("emptyServices")
    val emptyServices: RoamingEmptyServicesApiModel? = null,

    )
