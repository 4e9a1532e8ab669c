/*
 * Gives the card-picking bottom sheet one navigation action toward the refill service graph,
 * delegating to that graph's own action so both classes return the same directions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections;

public class PickCardBottomSheetFragmentDirections {
  private PickCardBottomSheetFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    return MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph();
  }
}
