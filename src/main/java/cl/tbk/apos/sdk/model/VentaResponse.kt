/*
 * Carries the outcome of a sale as 21 nullable strings and makes it an Android Parcelable so it
 * can travel between components. writeToParcel writes every property in declaration order, and the
 * Parcel constructor reads them back positionally with readString. The two sequences must stay
 * aligned: adding, removing or reordering a property means changing both, or values land in the
 * wrong fields. CREATOR is how the framework rebuilds instances.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class VentaResponse(
    val codigoAutorización: String?,
    val monto: String?,
    val moneda: String?,
    val numeroCuotas: String?,
    val montoCuota: String?,
    val medioPago: String?,
    val fechaTransacción: String?,
    val horaTransacción: String?,
    val terminalID: String?,
    val codigoComercio: String?,
    val ultimos4DigitosTarjeta: String?,
    val numeroOperacion: String?,
    val numeroCuenta: String?,
    val abreviacionTarjeta: String?,
    val empleado: String?,
    val propina: String?,
    val vuelto: String?,
    val numeroBoleta: String?,
    val tipoDocumento: String?,
    val codigoRespuesta: String?,
    val glosaRespuesta: String?
):Parcelable{
    /**
     * Each readString consumes the next value in write order, and a null written by writeString
     * comes back as null, so absent fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * The flags argument is unused, since plain strings need no special handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codigoAutorización)
        parcel.writeString(monto)
        parcel.writeString(moneda)
        parcel.writeString(numeroCuotas)
        parcel.writeString(montoCuota)
        parcel.writeString(medioPago)
        parcel.writeString(fechaTransacción)
        parcel.writeString(horaTransacción)
        parcel.writeString(terminalID)
        parcel.writeString(codigoComercio)
        parcel.writeString(ultimos4DigitosTarjeta)
        parcel.writeString(numeroOperacion)
        parcel.writeString(numeroCuenta)
        parcel.writeString(abreviacionTarjeta)
        parcel.writeString(empleado)
        parcel.writeString(propina)
        parcel.writeString(vuelto)
        parcel.writeString(numeroBoleta)
        parcel.writeString(tipoDocumento)
        parcel.writeString(codigoRespuesta)
        parcel.writeString(glosaRespuesta)
    }

    /**
     * Zero, because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field the framework looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<VentaResponse> {
        override fun createFromParcel(parcel: Parcel): VentaResponse {
            return VentaResponse(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<VentaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
