/*
 * Offers the calendar screen's one navigation, to the result screen, by handing the ResultLauncher
 * to MfsInsuranceNavGraphDirections and returning its action unchanged.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class OrderCalendarFragmentDirections {
  private OrderCalendarFragmentDirections() {
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(ResultLauncher resultLauncher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(resultLauncher);
  }
}
