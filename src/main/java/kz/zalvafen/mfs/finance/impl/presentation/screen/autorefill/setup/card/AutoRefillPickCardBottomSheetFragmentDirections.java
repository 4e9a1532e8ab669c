/*
 * Offers the two navigation actions reachable from the card-picking bottom sheet by handing each
 * call to the auto-refill main graph's shared directions, so action ids and argument handling live
 * there.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsAutoRefillMainNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

/**
 * Static factories only; the private constructor prevents instances.
 */
public class AutoRefillPickCardBottomSheetFragmentDirections {
  private AutoRefillPickCardBottomSheetFragmentDirections() {
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph(
      ) {
    return MfsAutoRefillMainNavGraphDirections.toMfsAutoRefillNavGraph();
  }

  /**
   * Passes the launcher through unchanged to the graph-level action.
   */
  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsAutoRefillMainNavGraphDirections.toMfsResultFragment(launcher);
  }
}
