/*
 * Creates the navigation action from the country chooser to the roaming main page, which carries
 * an optional launcher. The public factory wraps the launcher in a private data class that builds
 * the argument Bundle whenever navigation reads it.
 */
package kz.talrevia.roaming.impl.country.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageLauncher

class CountryChooseFragmentDirections private constructor() {
  private data class ActionCountryChooseFragmentToRoamingMainPageFragment(
    val launcher: RoamingMainPageLauncher? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_countryChooseFragment_to_roamingMainPageFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins if the type is both; if it is neither, the Bundle stays empty and the
        // launcher is not passed.
        if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionCountryChooseFragmentToRoamingMainPageFragment(launcher: RoamingMainPageLauncher? =
        null): NavDirections = ActionCountryChooseFragmentToRoamingMainPageFragment(launcher)
  }
}
