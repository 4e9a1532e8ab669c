/*
 * Reads retryAfter as an integer; a missing or null value stays null.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RetryAfterApiModel(
    @SerializedName("retryAfter")
    val retryAfter: Int?,
)
