/*
 * Holds the additional-info step's logic: it writes the comment and the "not call" flag into the
 * shared in-memory checkout repository, where later steps can read them, and reads the last used
 * phone from preferences.
 */
package ua.obbevik.view.main.cart.checkout.additional_info

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CheckOutMemoryRepository

class AdditionalInfoPresenter(
    private val checkOutMemoryRepository: CheckOutMemoryRepository,
    private val obbevikPreferences: ObbevikPreferences
) : Presenter<AdditionalInfoContract.AdditionalView>(), AdditionalInfoContract.AdditionalPresenter {

    fun saveComment(inputComment: String?) {
        checkOutMemoryRepository.comment = inputComment
    }

    /**
     * The checked value is stored directly as the repository's isNotCall flag.
     */
    fun setCallback(checked: Boolean) {
        checkOutMemoryRepository.isNotCall = checked
    }

    fun getPhone(): String? {
        return obbevikPreferences.lastPhone
    }

}
