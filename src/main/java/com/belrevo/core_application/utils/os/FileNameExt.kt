package com.belrevo.core_application.utils.os

/**
 * The extension of the file that the path or url names, with its dot (".svg"), or "" without one.
 */
fun String.getExtension(): String {
    val path = substringBefore('?').substringAfterLast('/')
    val dot = path.lastIndexOf('.')
    return if (dot >= 0) path.substring(dot) else ""
}
