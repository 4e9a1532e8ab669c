/*
 * Names the action keys as string constants. Each value equals its constant name, so code compares
 * action strings against one shared spelling.
 */
package kz.zalvafen.gamification.asyq.impl.domain

object ActionConstants {

    const val BUY_ATTEMPTS = "BUY_ATTEMPTS"
    const val BUY_SUBSCRIPTION = "BUY_SUBSCRIPTION"
    const val CANCEL = "CANCEL"
    const val CLOSE = "CLOSE"
    const val CONNECT = "CONNECT"
    const val DEPOSIT = "DEPOSIT"
    const val DISCONNECT = "DISCONNECT"
    const val PLAY = "PLAY"
    const val PLAY_TRIAL = "PLAY_TRIAL"
    const val SHOW_RANKINGS = "SHOW_RANKINGS"
    const val SHOW_TERMS = "SHOW_TERMS"
}
