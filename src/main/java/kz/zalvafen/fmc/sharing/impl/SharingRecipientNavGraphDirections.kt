/*
 * Holds a single factory for the NavDirections action with ID toSharingRecipient, which carries no
 * arguments.
 */
package kz.zalvafen.fmc.sharing.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SharingRecipientNavGraphDirections private constructor() {
  public companion object {
    public fun toSharingRecipient(): NavDirections = ActionOnlyNavDirections(R.id.toSharingRecipient)
  }
}
