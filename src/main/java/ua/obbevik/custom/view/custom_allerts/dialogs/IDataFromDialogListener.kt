/*
 * Receives the Bundle that CustomDialogFragment builds when it is dismissed.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle

interface IDataFromDialogListener {
    fun passData(bundle: Bundle)
}
