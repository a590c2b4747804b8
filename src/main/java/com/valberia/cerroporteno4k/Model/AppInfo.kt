/*
 * Holds one listed app's name, package name and icon URL.
 */
package com.valberia.cerroporteno4k.Model

data class AppInfo (
    val name:String,
    val packageName:String,
    val iconUrl:String,
)
