/*
 * Gives the main page one navigation factory that delegates to the graph-wide result directions,
 * so callers receive MfsNavGraphDirections.ToResultFragment instead of a local class.
 */
package kz.zalvafen.finance.presentation.main.operations;

import androidx.annotation.NonNull;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class MfsMainPageFragmentDirections {
  private MfsMainPageFragmentDirections() {
  }

  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }
}
