/*
 * Gives the delete-holder screen its one route, to the result screen, by handing its
 * ResultLauncher to the graph-wide action in MfsInsuranceNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class DeleteHolderFragmentDirections {
  /**
   * Private because the class only holds the static route.
   */
  private DeleteHolderFragmentDirections() {
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }
}
