/*
 * Carries an image link and caption text, both defaulting to empty.
 */
package com.valberia.cerroporteno4k.Model

data class BomModel (
    val link:String="",
    val new:String="",
)
