/*
 * Holds a city and a delivery method together, so the delivery view receives both in one
 * passCityToView call. The fields are public and can be changed directly as well as read through
 * the getters.
 */
package ua.obbevik.view.main.profile.delivery;

import ua.obbevik.data.beans.DeliveryMethods;
import ua.obbevik.domain.beans.CityBean;

public class DeliveryPair {
    public CityBean city;
    public DeliveryMethods method;

    public DeliveryPair(CityBean city, DeliveryMethods method) {
        this.city = city;
        this.method = method;
    }

    public CityBean getCity() {
        return city;
    }

    public DeliveryMethods getMethod() {
        return method;
    }
}
