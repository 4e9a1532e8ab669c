package kz.talrevia.tumar.impl.data.model.banner

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that adds a domain to a list of the safe internet service.
 */
data class TumarBlacklistDomainActionApiModelRequest(
    @SerializedName("listType")
    val listType: String,
    @SerializedName("domain")
    val domain: String,
)
