/*
 * Holds the sharing screen's one required navigation argument, the launcher, and converts it to
 * and from a Bundle and a SavedStateHandle. Both readers go through the same steps: they check
 * that the "launcher" key exists, read the value only when AlgaSharingLauncher is Parcelable or
 * Serializable, and reject a null result. Both writers pick the storage form by the same type
 * check. The "launcher" key string must stay identical across all four methods, or the value
 * written by one will not be found by the other.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher

data class AlgaSharingFragmentArgs(

	val launcher : AlgaSharingLauncher
) : NavArgs {

	companion object {

		@Suppress("UNCHECKED_CAST")
		@JvmStatic
		fun fromBundle(bundle : Bundle) : AlgaSharingFragmentArgs = bundle.run {

			// Sets the bundle's class loader to the one that loaded this class, so the stored
			// launcher can be unmarshalled as its own type when read.
			classLoader = AlgaSharingFragmentArgs::class.java.classLoader

			when {

				// A missing key fails here; a key that is present but holds null passes and is
				// rejected by the elvis throw below.
				containsKey("launcher").not() -> throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
			}

			AlgaSharingFragmentArgs(

				launcher = when {

					// The test is on the declared class, not the stored value, so every call takes
					// the same branch.
					Parcelable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) ||
						Serializable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> get("launcher") as AlgaSharingLauncher?

					else -> throw UnsupportedOperationException(AlgaSharingLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				} ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
			)
		}

		@Suppress("UNCHECKED_CAST")
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle : SavedStateHandle) : AlgaSharingFragmentArgs = savedStateHandle.run {

			when {

				// Same as the Bundle path: absence throws now, while an explicit null is caught
				// after the read.
				contains("launcher").not() -> throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
			}

			AlgaSharingFragmentArgs(

				launcher = when {

					Parcelable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) ||
						Serializable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> get<AlgaSharingLauncher?>("launcher")

					else -> throw UnsupportedOperationException(AlgaSharingLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				} ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
			)
		}
	}

	fun toBundle() : Bundle = Bundle().apply {

		when {

			// Parcelable is tested first, so a launcher type implementing both interfaces is
			// stored with putParcelable.
			Parcelable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> putParcelable("launcher", launcher as Parcelable)

			Serializable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> putSerializable("launcher", launcher as Serializable)

			else -> throw UnsupportedOperationException(AlgaSharingLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
	}

	fun toSavedStateHandle() : SavedStateHandle = SavedStateHandle().apply {

		when {

			// The branch order matches toBundle, so both writers store the launcher in the same
			// form.
			Parcelable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> set("launcher", launcher as Parcelable)

			Serializable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java) -> set("launcher", launcher as Serializable)

			else -> throw UnsupportedOperationException(AlgaSharingLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
	}
}
