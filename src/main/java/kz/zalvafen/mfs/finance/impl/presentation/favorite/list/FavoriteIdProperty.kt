/*
 * Exposes Favorite.id as a property reference whose get casts the receiver to Favorite and returns
 * its id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kotlin.jvm.internal.PropertyReference1Impl
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite

private object FavoriteIdProperty : PropertyReference1Impl(Favorite::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any = (receiver as Favorite).id
}
