/*
 * Wraps the action toSim2CardTransferFragment in a NavDirections that has no arguments, just the
 * action id. The private constructor leaves the static factory as the only way to use the holder.
 */
package kz.zalvafen.mfs.finance.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MfsSim2CardNavGraphDirections {
  private MfsSim2CardNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return new ActionOnlyNavDirections(R.id.toSim2CardTransferFragment);
  }
}
