/*
 * Carries a reprinted voucher as 21 nullable strings through an Android Parcel. writeToParcel
 * emits them with writeString in declaration order. CREATOR.createFromParcel rebuilds the object
 * through the Parcel constructor, which reads them back in that same order. As a data class,
 * equality compares all 21 values, and the round-trip test relies on that.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The POS app's answer to reprint: the last sale's voucher, with the fields of VentaResponse, parcelled
 * in the same order under its own class name.
 */
data class ReprintVoucherResponse(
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
     * Each readString takes the next slot, so the first becomes codigoAutorización and the
     * twenty-first becomes glosaRespuesta. Adding or moving a property without the same change in
     * writeToParcel shifts every later value by one slot.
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
     * 0 declares no file descriptors among the contents, which fits since every field is a string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it needs to rebuild the class; newArray(3),
     * for example, gives an array of three nulls.
     */
    companion object CREATOR : Parcelable.Creator<ReprintVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): ReprintVoucherResponse {
            return ReprintVoucherResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReprintVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }
}
