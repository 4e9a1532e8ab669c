/*
 * Gives the navigation action toMfsRefillNavGraph as a NavDirections that carries only the action
 * id and no arguments. The private constructor keeps this holder from being instantiated.
 */
package kz.zalvafen.mfs.finance.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MfsRefillNavGraphDirections {
  private MfsRefillNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    return new ActionOnlyNavDirections(R.id.toMfsRefillNavGraph);
  }
}
