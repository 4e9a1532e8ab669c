/*
 * Holds internal string action codes, each value equal to its constant's name, in four blank-line
 * groups: button kinds, purchase or trial actions, game start actions, and navigation targets;
 * code outside this module cannot read them.
 */
package kz.zalvafen.gamification.quiz.impl.domain.constants

object ActionConstants {

    internal const val BUTTON_ACCEPT: String = "ACCEPT"
    internal const val BUTTON_CANCEL: String = "CANCEL"
    internal const val BUTTON_DEPOSIT: String = "DEPOSIT"

    internal const val SUBSCRIBE: String = "SUBSCRIBE"
    internal const val BUY_ATTEMPT: String = "BUY_ATTEMPT"
    internal const val PLAY_TRIAL: String = "PLAY_TRIAL"

    internal const val PLAY_GAME: String = "PLAY_GAME"
    internal const val PLAY_AGAIN: String = "PLAY_AGAIN"

    internal const val TO_TOP_UP: String = "TO_TOP_UP"
    internal const val TO_SUBSCRIPTION: String = "TO_SUBSCRIPTION"
    internal const val TO_BUY_ATTEMPTS: String = "TO_BUY_ATTEMPTS"
}
