/*
 * Carries a nullable message and an integer code as a Parcelable, written and read as one string
 * followed by one int.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorResponse(
        val glosaRespuesta: String?,
        val codigoRespuesta: Int) : Parcelable {

    /**
     * Must read in writeToParcel's order, string then int; swapping them would misread the parcel
     * rather than raise an error.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(glosaRespuesta)
        parcel.writeInt(codigoRespuesta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
