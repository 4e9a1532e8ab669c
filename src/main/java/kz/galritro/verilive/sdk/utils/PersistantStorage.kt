/*
 * Gives each installation a stable user id: a random UUID created on first request and kept in
 * private preferences named "verilive".
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PersistantStorage(context: Context) {

    val sharedPref: SharedPreferences = context.getSharedPreferences(
        "verilive",
        Context.MODE_PRIVATE
    )

    fun getUserId(): String {
        var userId = sharedPref.getString("user_id", "none").toString()

        // "none" marks a missing entry, so a new UUID is created and written asynchronously with
        // apply(); later calls read it back.
        return if (userId == "none") {
            userId = UUID.randomUUID().toString()

            val editor = sharedPref.edit()
            editor.putString("user_id", userId)
            editor.apply()

            userId
        } else {
            userId
        }
    }

    /**
     * Produces JSON text of the form {"veri_user_id":"<id>"}.
     */
    fun getFrontIds() = buildJsonObject {
        put("veri_user_id", getUserId())
    }.toString()
}
