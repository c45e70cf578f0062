/*
 * Holds six nullable strings of a response and carries them between Android components as a
 * Parcelable. The secondary constructor reads the fields in the same order writeToParcel writes
 * them, and CREATOR is what Android calls to rebuild instances.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class AnulacionResponse(
        val codigoComercio: String?,
        val terminalID: String?,
        val codigoAutorizacion: String?,
        val numeroOperacion: String?,
        val codigoRespuesta: String?,
        val glosaRespuesta: String?
) : Parcelable {

    /**
     * Fields are read by position, so reordering either this list or the writes below swaps values
     * silently instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null fields survive the round trip because writeString and readString both accept null.
        parcel.writeString(codigoComercio)
        parcel.writeString(terminalID)
        parcel.writeString(codigoAutorizacion)
        parcel.writeString(numeroOperacion)
        parcel.writeString(codigoRespuesta)
        parcel.writeString(glosaRespuesta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnulacionResponse> {
        override fun createFromParcel(parcel: Parcel): AnulacionResponse {
            return AnulacionResponse(parcel)
        }

        override fun newArray(size: Int): Array<AnulacionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
