/*
 * Holds five double values and makes them Parcelable, so writeToParcel and Creator must keep the
 * same field order.
 */
package ua.obbevik.data.beans

import android.os.Parcel
import android.os.Parcelable

data class ProductProperties(
	val unagiCount: Double,
	val alcohol: Double,
	val protein: Double,
	val fats: Double,
	val carbohydrates: Double
): Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		with (out) {
			writeDouble(unagiCount)
			writeDouble(alcohol)
			writeDouble(protein)
			writeDouble(fats)
			writeDouble(carbohydrates)
		}
	}

	class Creator: Parcelable.Creator<ProductProperties> {
		/**
		 * Reads the doubles back in writeToParcel's order, unagiCount first and carbohydrates
		 * last; reordering either side silently swaps values.
		 */
		override fun createFromParcel(parcel: Parcel) =
			ProductProperties(
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readDouble()
			)

		override fun newArray(size: Int) = arrayOfNulls<ProductProperties>(size)
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android looks for a
		 * Parcelable's creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ProductProperties> = Creator()
	}
}
