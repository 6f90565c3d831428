/*
 * Pairs a city with a mutable flag telling whether it is selected.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog

import ua.obbevik.domain.beans.CityBean

data class CityWrapper(val city: CityBean, var isSelected: Boolean)
