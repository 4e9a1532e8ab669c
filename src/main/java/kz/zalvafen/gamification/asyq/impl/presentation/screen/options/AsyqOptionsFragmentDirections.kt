/*
 * Defines the navigation directions that lead away from the options screen, one per destination.
 * Each factory in the companion object returns a NavDirections that pairs a navigation action id
 * with an argument Bundle. Scene, conditions and subscription directions carry their launcher
 * under the key "launcher", while the leaderboard direction has no arguments. The Bundle is built
 * anew each time `arguments` is read, so a launcher that is neither Parcelable nor Serializable
 * fails only when navigation reads the arguments, not when the direction is created.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.R

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion factories.
 */
public class AsyqOptionsFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal launchers compare equal, which lets navigation
     * treat them as the same request.
     */
    private data class ToSceneScreen(
        public val launcher: AsyqSceneLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toSceneScreen

        /**
         * This getter runs on every read and returns a fresh Bundle each time, so nothing is
         * cached between reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a launcher type that implements both interfaces
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is thrown from the getter when the launcher type implements neither
                    // interface, so the failure surfaces at navigation time rather than at
                    // construction.
                    throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToConditionsScreen(
        public val launcher: AsyqConditionsLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toConditionsScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the scene direction: Parcelable wins over Serializable, and the
                // value is stored under "launcher".
                if (Parcelable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(AsyqConditionsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToSubscriptionScreen(
        public val launcher: AsyqSubscriptionLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toSubscriptionScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The subscription launcher goes through the same type check, and an unsupported
                // type fails only when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * The factories hide the private direction classes and expose only the NavDirections
         * interface.
         */
        public fun toSceneScreen(launcher: AsyqSceneLauncher): NavDirections = ToSceneScreen(launcher)

        public fun toConditionsScreen(launcher: AsyqConditionsLauncher): NavDirections =
                ToConditionsScreen(launcher)

        /**
         * The leaderboard needs no data, so ActionOnlyNavDirections carries just the action id
         * with an empty argument set.
         */
        public fun toLeaderboardScreen(): NavDirections = ActionOnlyNavDirections(R.id.toLeaderboardScreen)

        public fun toSubscriptionScreen(launcher: AsyqSubscriptionLauncher): NavDirections =
                ToSubscriptionScreen(launcher)
    }
}
