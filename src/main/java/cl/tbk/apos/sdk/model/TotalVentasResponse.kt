/*
 * Moves sales totals as eight nullable Ints through an Android Parcel: writeToParcel writes
 * montoCredito through cantTotal with writeValue, and the Parcel constructor, called by CREATOR,
 * reads them back in the same order. Nothing here checks that montoTotal or cantTotal equal the
 * sums of their parts.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The POS app's answer to total sales: amounts and counts of credit, debit and other sales.
 */
data class TotalVentasResponse(
        val montoCredito: Int?,
        val montoDebito: Int?,
        val montoOtro: Int?,
        val montoTotal: Int?,
        val cantCredito: Int?,
        val cantDebito: Int?,
        val cantOtro: Int?,
        val cantTotal: Int?
) : Parcelable {

    /**
     * Each value is written with writeValue, so a null field comes back as null, not as 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?) {
    }

    /**
     * writeValue puts a type tag before each Integer, and the constructor's readValue needs that
     * tag to rebuild it. Swapping two writes here would swap those totals on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(montoCredito)
        parcel.writeValue(montoDebito)
        parcel.writeValue(montoOtro)
        parcel.writeValue(montoTotal)
        parcel.writeValue(cantCredito)
        parcel.writeValue(cantDebito)
        parcel.writeValue(cantOtro)
        parcel.writeValue(cantTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads this static CREATOR field to rebuild a TotalVentasResponse from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TotalVentasResponse> {
        override fun createFromParcel(parcel: Parcel): TotalVentasResponse {
            return TotalVentasResponse(parcel)
        }

        override fun newArray(size: Int): Array<TotalVentasResponse?> {
            return arrayOfNulls(size)
        }
    }
}
