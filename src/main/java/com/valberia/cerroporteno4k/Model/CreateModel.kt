/*
 * Carries one image link, defaulting to an empty string, per template.
 */
package com.valberia.cerroporteno4k.Model

data class CreateModel (
    val link:String="",
)
