/*
 * Defines the contract between the checkout screen and its presenter: the view accepts a prefilled
 * address and can be told to clear the selected shop or refresh the selected time, while the
 * presenter holds the delivery settings (pickup or courier, deferred time, flat details, the
 * save-as-default flag) and answers the readiness checks the screen asks.
 */
package ua.obbevik.view.main.cart.checkout;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.AddressEntity;

public interface CheckOutContract {

    interface CheckOutView extends IBaseView {
        void setPreAddress(AddressEntity address);
        void dropSelectedShop();
        void updateSelectedTime();
    }

    interface CheckOutPresenter {
        boolean isDeferred();
        void setDeferred(boolean deferred);
        String getDeliveryTime();
        void setDeliveryTime(String deliveryTime);
        /**
         * Takes a boxed Boolean, so callers may pass null; this contract does not fix how an
         * implementation treats null.
         */
        void saveTypeDelivery(Boolean isPickup);
        void saveAddress(String flat, String parad, String level, String domofon);
        void getLastSelectedListModel();
        boolean isCourierReady();
        boolean isPickupReady();
        boolean isSelfDelivery();
        boolean isCourierOn();
        boolean isCityChanged();
        void setSaveAsDefault(boolean checked);
        String getShopName();
        AddressEntity getAddressEntity();
        Integer getMinDeliveryPrice();
        String getLastAddress();
        void loadAddresses();
        boolean getOpportunityDelivery();
        void getAddressList();
    }
}
