package kz.zalvafen.eshop.data

/**
 * File-private, so these codes are visible only within this file.
 */
private const val ERROR_CODE_CL109 = "CL109"
private const val ERROR_CODE_OR222 = "OR222"
