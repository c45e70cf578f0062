/*
 * Describes one printed line by its text, font type, alignment, style and size, and flattens it
 * into a parcel as a string followed by four integer codes. Each enum is stored through
 * getIntValue and restored through its companion decoder, so the read and write sides must keep
 * the same order.
 */
package cl.tbk.apos.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class PrinterLine(
        val content: String?,
        val fontType: FontType,
        val alignment: Alignment,
        val textStyle: TextStyle,
        val fontSize: FontSize) : Parcelable {

    /**
     * Unknown codes do not throw for font type, alignment or size; they fall back to YAHEIB, LEFT
     * and NORMAL.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            FontType.getFontTypeForInt(parcel.readInt()),
            Alignment.getAlignmentForInt(parcel.readInt()),
            TextStyle.getTextStyleForInt(parcel.readInt()),
            FontSize.getFontSizeForInt(parcel.readInt())) {
    }

    /**
     * For example, centered BIG COUSINE text writes the content, then 1, 1, the style code, and 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(fontType.getIntValue())
        parcel.writeInt(alignment.getIntValue())
        parcel.writeInt(textStyle.getIntValue())
        parcel.writeInt(fontSize.getIntValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrinterLine> {
        override fun createFromParcel(parcel: Parcel): PrinterLine {
            return PrinterLine(parcel)
        }

        override fun newArray(size: Int): Array<PrinterLine?> {
            return arrayOfNulls(size)
        }
    }
}
