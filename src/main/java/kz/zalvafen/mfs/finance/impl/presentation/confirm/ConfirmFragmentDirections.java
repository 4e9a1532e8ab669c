/*
 * Gives the confirm screen a single navigation action by returning the one produced by
 * MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections;

public class ConfirmFragmentDirections {
  private ConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    return MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph();
  }
}
