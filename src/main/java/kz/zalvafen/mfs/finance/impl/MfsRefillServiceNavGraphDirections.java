/*
 * Gives the navigation action toMfsRefillServiceNavGraph as a NavDirections that holds the action
 * id alone, with no arguments. The holder has only this static factory and cannot be instantiated.
 */
package kz.zalvafen.mfs.finance.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MfsRefillServiceNavGraphDirections {
  private MfsRefillServiceNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    return new ActionOnlyNavDirections(R.id.toMfsRefillServiceNavGraph);
  }
}
