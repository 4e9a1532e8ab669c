/*
 * Exposes one navigation action from the add-card web view screen by returning the action built by
 * MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card.web;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections;

public class AddCardWebViewFragmentDirections {
  private AddCardWebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    return MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph();
  }
}
