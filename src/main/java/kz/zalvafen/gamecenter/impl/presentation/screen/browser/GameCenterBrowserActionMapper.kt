/*
 * Pulls the action name out of a JSON message from the game page, and names the action values that
 * callers compare against. Malformed JSON gives an empty string through runCatching, and optString
 * also gives an empty string when the field is absent.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

import org.json.JSONObject

private const val GAME_FIELD_ACTION = "action"
const val CLOSE_ACTION = "goBackHome"
const val AI_GAME_START_ACTION = "AIGameStart"
const val AI_GAME_TOKEN_ACTION = "AIGameToken"

internal class GameCenterBrowserActionMapper : Mapper<String, String>() {
    override fun map(json: String): String = runCatching {
        JSONObject(json).optString(GAME_FIELD_ACTION)
    }.getOrDefault(String.empty)
}
