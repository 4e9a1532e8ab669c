/*
 * Builds the navigation actions that leave the roaming main page. One goes to the country chooser
 * with no arguments, one to the common bottom sheet and one to the service detail screen; the last
 * two put their launcher in a Bundle under the key "launcher". Callers use the companion
 * functions, while the two data classes stay private and expose only actionId and the arguments
 * bundle.
 */
package kz.talrevia.roaming.impl.root.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.service.detail.presentation.ServiceDetailLauncher

/**
 * The private constructor makes the companion functions the only way to get these directions.
 */
class RoamingMainPageFragmentDirections private constructor() {
  private data class ToCommonBottomSheet(
    val launcher: CommonBottomSheetLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toCommonBottomSheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // A launcher class that is neither Parcelable nor Serializable throws here, when the
          // arguments are read during navigation, not when the direction is created.
          throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRoamingMainPageFragmentToServiceDetailFragment(
    val launcher: ServiceDetailLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.action_roamingMainPageFragment_to_serviceDetailFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The country chooser takes no data, so a plain action id is enough.
     */
    fun actionRoamingMainPageFragmentToCountryChooseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roamingMainPageFragment_to_countryChooseFragment)

    fun toCommonBottomSheet(launcher: CommonBottomSheetLauncher): NavDirections =
        ToCommonBottomSheet(launcher)

    fun actionRoamingMainPageFragmentToServiceDetailFragment(launcher: ServiceDetailLauncher):
        NavDirections = ActionRoamingMainPageFragmentToServiceDetailFragment(launcher)
  }
}
