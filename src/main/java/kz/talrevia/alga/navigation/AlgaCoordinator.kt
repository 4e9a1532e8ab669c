/*
 * Contract for handing a coordinate option to whatever carries it out.
 */
package kz.talrevia.alga.navigation

public interface AlgaCoordinator {
  public fun navigate(option: AlgaCoordinateOption)
}
