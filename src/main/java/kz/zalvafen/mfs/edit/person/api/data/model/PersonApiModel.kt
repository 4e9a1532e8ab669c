/*
 * Gson model of a person returned by the API; every field may be null, and the id is read from
 * either "id" or "personId".
 */
package kz.zalvafen.mfs.edit.person.api.data.model

import com.google.gson.annotations.SerializedName

class PersonApiModel(
    @SerializedName(value = "id", alternate = ["personId"])
    val id: String?,

    @SerializedName("iin")
    val iin: String?,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("patronymic")
    val patronymic: String?,
)
