/*
 * Builds the two navigation actions that leave the web stock-detail screen: one to the service
 * catalog and one to a service list. Callers use only the companion factories. Each factory wraps
 * its launcher in a private NavDirections, whose actionId picks the destination and whose
 * arguments Bundle carries the launcher under the key "launcher".
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.promotion.impl.R
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

public class StockDetailWebFragmentDirections private constructor() {
  private data class ToServiceCatalog(
    public val launcher: ServiceCatalogLauncher? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toServiceCatalog

    /**
     * A new Bundle is built on each read. A null launcher is still written under the key, with a
     * null value. If ServiceCatalogLauncher is neither Parcelable nor Serializable, the Bundle is
     * returned empty.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceCatalogLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        }
        return result
      }
  }

  private data class ToServiceList(
    public val launcher: ServiceListLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toServiceList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Unlike the catalog action, an unsupported launcher type throws here. This happens when
          // arguments is read, not when toServiceList builds the action.
          throw UnsupportedOperationException(ServiceListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toServiceCatalog(launcher: ServiceCatalogLauncher? = null): NavDirections =
        ToServiceCatalog(launcher)

    public fun toServiceList(launcher: ServiceListLauncher): NavDirections = ToServiceList(launcher)
  }
}
