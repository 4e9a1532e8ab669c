/*
 * Defines two string constants naming game center feature toggles.
 */
package kz.zalvafen.gamecenter.api.presentation.widget

const val TALREVIA_GAME_CENTER_FEATURE_TOGGLE = "talrevia_btn_game_centre"
const val TELE2_GAME_CENTER_FEATURE_TOGGLE = "tele2_btn_game_centre"
