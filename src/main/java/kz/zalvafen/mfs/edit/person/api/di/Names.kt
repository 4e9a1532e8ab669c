/*
 * Named string constants, each value the same as its constant's name.
 */
package kz.zalvafen.mfs.edit.person.api.di

internal const val NAME_PERSON_API_MODEL_MAPPER = "NAME_PERSON_API_MODEL_MAPPER"

internal const val NAME_PERSON_DVO_MAPPER = "NAME_PERSON_DVO_MAPPER"
