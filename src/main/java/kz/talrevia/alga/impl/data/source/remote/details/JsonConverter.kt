/*
 * Turns JSON strings into DataApiModel envelopes for two payload types, using a Gson instance
 * supplied by the caller.
 */
package kz.talrevia.alga.impl.data.source.remote.details

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.talrevia.alga.impl.data.model.connection.AlgaConnectionApiModel
import kz.talrevia.alga.impl.data.model.detail.AlgaDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel

/**
 * `JsonConverter` - converts raw JSON to DTOs
 */
internal class JsonConverter(
    private val gson: Gson,
) {

    fun toDetailApiModel(json: String): DataApiModel<AlgaDetailsApiModel> {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build the nested payload type; a plain class literal would lose it to erasure.
        val type = object : TypeToken<DataApiModel<AlgaDetailsApiModel>>() {}.type
        return gson.fromJson<DataApiModel<AlgaDetailsApiModel>>(json, type)
    }

    fun toConnectionApiModel(json: String): DataApiModel<AlgaConnectionApiModel> {
        val type = object : TypeToken<DataApiModel<AlgaConnectionApiModel>>() {}.type
        return gson.fromJson<DataApiModel<AlgaConnectionApiModel>>(json, type)
    }
}
