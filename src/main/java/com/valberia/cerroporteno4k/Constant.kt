/*
 * Gathers compile-time constants for the app: ad unit identifiers, user-facing labels and messages
 * (mostly Spanish), and the folder name and paths for saved images.
 */
package com.valberia.cerroporteno4k

object Constant {
    const val ID_HOME = "6qLPcZmLhVDKjQqAwcaQ"
    const val ADMOB_BANNER1_CODE = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
    const val ADMOB_BANNER2_CODE = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
    const val ADMOB_BANNER3_CODE = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"
    const val ADMOB_INTERTISIAL_CODE = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"
    const val ADMOB_OPEN_ADS = "ca-app-pub-XXXXXXXXXXXXXXXX/OPEN_AD_UNIT_ID"

    const val DEFAULTNAMEPALYER: String = "Nombre Jugador"
    const val EDITNAME = "Editar Nombre"
    const val EDITNUMBER = "Editar Número"
    const val BTNACEPT = "Aceptar"
    const val BTNCANCEL = "Cancelar"
    const val TXTDOWLOAD = "Set Wallpaper"
    const val NombreImage = "cerro"
    /**
     * Both paths are built from NombreImage through string templates, which const val allows
     * because NombreImage is itself a constant; changing NombreImage moves both folders together.
     */
    const val DownloadUrlTarget = "/Pictures/Screenshots/$NombreImage/"
    const val DownloadUrl = "/Screenshots/$NombreImage"
    const val IMGQUALITY = "UHD"
    const val TXTTOASTDOWLOAD = "Imagen seleccionada"
    const val TXTOTERSIMAGE = "No se pudo obtener la imagen seleccionada"
    const val TXTERRIMAGE = "Error al establecer el fondo de pantalla"
    const val TXTSETIMAGE = "Fondo de pantalla establecido"
    /**
     * Each message is inlined wherever it is used.
     */
    const val ERRORCAP = "Error al capturar la pantalla"
}
