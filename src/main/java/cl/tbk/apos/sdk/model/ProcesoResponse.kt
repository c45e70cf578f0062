/*
 * Moves the POS app's three-string answer through an Android Parcel: writeToParcel writes the
 * fields in declaration order, and the Parcel constructor, called by CREATOR, reads them back in
 * that same order.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The POS app's answer to load keys and batch closure.
 */
data class ProcesoResponse(
        val codigoRespuesta: String?,
        val codigoComercio: String?,
        val terminalId: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * A Parcel keeps no field names, so this order is the format; changing it means changing the
     * constructor the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codigoRespuesta)
        parcel.writeString(codigoComercio)
        parcel.writeString(terminalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcesoResponse> {
        override fun createFromParcel(parcel: Parcel): ProcesoResponse {
            return ProcesoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcesoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
