package kz.zalvafen.detailing.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Actions of the detailing navigation graph that any of its destinations may take.
 */
public class DetailingNavGraphDirections {
  private DetailingNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toDetailingFragment() {
    return new ActionOnlyNavDirections(R.id.toDetailingFragment);
  }
}
