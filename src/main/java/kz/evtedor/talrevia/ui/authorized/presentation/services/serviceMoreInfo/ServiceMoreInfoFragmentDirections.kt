/*
 * Provides a typed NavDirections for the argument-less navigation action that leads from the
 * service details screen to its conditions screen.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

class ServiceMoreInfoFragmentDirections private constructor() {
  companion object {
    fun actionMoreInfoToServiceCondition(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_info_to_service_condition)
  }
}
