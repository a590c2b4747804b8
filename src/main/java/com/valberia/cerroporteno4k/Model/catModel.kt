/*
 * Plain holder for four string fields, each with a default value.
 */
package com.valberia.cerroporteno4k.Model

/**
 * Being a data class, it gets value-based equals, hashCode, toString and copy.
 */
data class catModel (
    val name:String="",
    val link:String="",
    val id:String="",
    val new:String="",


)
