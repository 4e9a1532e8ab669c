/*
 * Holds a single factory for the NavDirections action with ID toSharingDonor, which carries no
 * arguments.
 */
package kz.zalvafen.fmc.sharing.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SharingDonorNavGraphDirections private constructor() {
  public companion object {
    public fun toSharingDonor(): NavDirections = ActionOnlyNavDirections(R.id.toSharingDonor)
  }
}
