/*
 * Maps a car model list response, in which a screen object wraps the models array; every field is
 * nullable, so absent JSON keys stay null.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal class CarModelsApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel?,
) {
    class ScreenApiModel(
        @SerializedName("models")
        val models: List<CarModelApiModel>?,
    ) {
        /**
         * Price arrives as text and is not parsed into a number here.
         */
        class CarModelApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("price")
            val price: String?,
        )
    }
}
