/*
 * Checks under Robolectric that each model comes back unchanged through writeToParcel and its
 * CREATOR. It also checks that PrinterLine falls back to defaults for unknown codes and that
 * Environment.from matches by exact case.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable
import cl.tbk.payment.sdk.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // Without rewinding to 0, reading would start after the data just written.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * Every fourth value is null, so fields(8) gives v0, v1, v2, null, v4, v5, v6, null, which
     * mixes nulls into the string models.
     */
    private fun fields(n: Int) = List(n) { if (it % 4 == 3) null else "v$it" }

    @Test
    fun everyModelComesBackEqualNullsIncluded() {
        val f = fields(21)
        val venta = VentaResponse(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10],
            f[11], f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20])
        assertEquals(venta, roundTrip(venta, VentaResponse.CREATOR))
        val reprint = ReprintVoucherResponse(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9],
            f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20])
        assertEquals(reprint, roundTrip(reprint, ReprintVoucherResponse.CREATOR))
        val anulacion = AnulacionResponse(f[0], f[1], f[2], f[3], f[4], f[5])
        assertEquals(anulacion, roundTrip(anulacion, AnulacionResponse.CREATOR))
        val proceso = ProcesoResponse("0", null, "T1")
        assertEquals(proceso, roundTrip(proceso, ProcesoResponse.CREATOR))
        // The nulls at montoOtro and cantOtro check that writeValue keeps them null rather than
        // turning them into 0.
        val totales = TotalVentasResponse(2500, 0, null, 2500, 1, 0, null, 1)
        assertEquals(totales, roundTrip(totales, TotalVentasResponse.CREATOR))
        val error = ErrorResponse(null, ErrorResponseCodes.ERROR_SALE_NOT_EXIST)
        assertEquals(error, roundTrip(error, ErrorResponse.CREATOR))
        val line = PrinterLine("TOTAL", FontType.COUSINE, Alignment.CENTER, TextStyle.BOLD, FontSize.BIGGEST)
        assertEquals(line, roundTrip(line, PrinterLine.CREATOR))
    }

    @Test
    fun printerLineUnknownCodesBecomeDefaults() {
        // Builds a PrinterLine parcel by hand: a null text, then -7 for each of the four style
        // codes.
        val parcel = Parcel.obtain()
        parcel.writeString(null)
        repeat(4) { parcel.writeInt(-7) }
        parcel.setDataPosition(0)
        // The test expects each unknown code to fall back to a default: YAHEIB, LEFT, NORMAL and
        // NORMAL.
        assertEquals(PrinterLine(null, FontType.YAHEIB, Alignment.LEFT, TextStyle.NORMAL, FontSize.NORMAL),
            PrinterLine.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun environmentMatchesExactValueOnly() {
        assertEquals(Environment.PROD, Environment.from("prod"))
        // Only the exact lowercase string is expected to match; any other case must throw.
        assertThrows(IllegalArgumentException::class.java) { Environment.from("PROD") }
    }
}
