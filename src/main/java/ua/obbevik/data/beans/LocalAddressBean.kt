package ua.obbevik.data.beans

import android.location.Address

/**
 * Fields are never null. Missing parts are empty strings, so check isEmpty rather than null.
 */
class LocalAddressBean(
	val locality: String,
	val thoroughfare: String,
	val subThoroughfare: String
) {
	companion object {
		/// \brief Creates LocalAddressBean from Android's Address object, missing parts become empty
		fun fromAddress(address: Address) =
			LocalAddressBean(
				address.locality ?: "",
				address.thoroughfare ?: "",
				address.subThoroughfare ?: ""
			)
	}
}
