/*
 * Builds the navigation action to the services screen and packs a FwaServicesLauncher into its
 * arguments Bundle under the key "launcher".
 */
package kz.zalvafen.fmc.service.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher

class FwaServicesNavGraphDirections private constructor() {
	/**
	 * Being a data class, two directions are equal when they hold the same launcher, and
	 * FwaServicesLauncher itself has no equals override.
	 */
	private data class ToFwaServicesScreen(
		val launcher: FwaServicesLauncher,
	) : NavDirections {
		override val actionId: Int = R.id.toFwaServicesScreen

		override val arguments: Bundle
			get() {
				// Each read of arguments builds a new Bundle, so callers get a fresh one every
				// time.
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
					// The receiving screen must read the argument back under this same "launcher"
					// key.
					result.putParcelable("launcher", this.launcher as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
					result.putSerializable("launcher", this.launcher as Serializable)
				} else {
					throw UnsupportedOperationException(FwaServicesLauncher::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}

				return result
			}
	}

	companion object {
		/**
		 * This is the only way to create the private directions class from outside.
		 */
		fun toFwaServicesScreen(launcher: FwaServicesLauncher): NavDirections = ToFwaServicesScreen(launcher)
	}
}
