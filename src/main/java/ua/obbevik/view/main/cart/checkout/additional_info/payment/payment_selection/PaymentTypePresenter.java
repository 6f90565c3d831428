/*
 * Reads and saves the checkout's chosen payment method through CheckOutMemoryRepository and also
 * writes the chosen label to ObbevikPreferences. loadPayment gives the list the selection screen
 * shows. getCurrentPayment gives the id to mark, and savePayment records the method the user
 * picked.
 */
package ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection;

import java.util.List;

import javax.inject.Inject;

import ua.obbevik.core.Presenter;
import ua.obbevik.data.beans.PaymentMethods;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CheckOutMemoryRepository;

public class PaymentTypePresenter extends Presenter<PaymentTypeContract.PaymentTypeView> implements PaymentTypeContract.PaymentTypePresenter {

    private CheckOutMemoryRepository checkOutMemoryRepository;
    private ObbevikPreferences obbevikPreferences;


    @Inject
    public PaymentTypePresenter(CheckOutMemoryRepository checkOutMemoryRepository, ObbevikPreferences obbevikPreferences) {
        this.checkOutMemoryRepository = checkOutMemoryRepository;
        this.obbevikPreferences = obbevikPreferences;
    }

    public List<PaymentMethods> loadPayment() {

        List<PaymentMethods> paymentMethods = checkOutMemoryRepository.getPaymentMethods();
        // Only the first method whose type is cash is removed. The break ends the loop right after
        // remove, so the iterator never steps over the changed list. The removal acts on the very
        // list object the repository returned.
        for(PaymentMethods item : paymentMethods) {
            if (item.getType().equals("cash")) {
                paymentMethods.remove(item);
                break;
            }
        }
        return paymentMethods;

    }

    public void savePayment(PaymentMethods item) {
        // The id is stored on its own. The label stored below is what the preferences keep.
        checkOutMemoryRepository.setPaymentId(item.getId());

        // A method with no title is saved as GooglePay in both stores, matching the label the
        // adapter shows for it.
        if (item.getTitle() == null) {
            checkOutMemoryRepository.setPaymentType("GooglePay");
            obbevikPreferences.setPaymentType("GooglePay");
        } else {
            checkOutMemoryRepository.setPaymentType(item.getTitle());
            obbevikPreferences.setPaymentType(item.getTitle());
        }



    }

    public Integer getCurrentPayment() {
        // The adapter marks the row whose id matches this value. If the repository gives null, no
        // row is marked.
        return checkOutMemoryRepository.getPaymentId();
    }



}
