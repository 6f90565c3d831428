package ua.obbevik.service;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.internal.di.Injector;

/**
 * Service that refreshes product data and payment and delivery options in the background.
 */
public class DownloadDataService extends IntentService {

  @Inject
  UserRepository userRepository;
  @Inject
  ProductRepository productRepository;

  public DownloadDataService() {
    super("DownloadDataService");
    // Injection runs in the constructor, so the application component must already exist when the
    // system creates the service.
    Injector.getApplicationComponent().inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Runs on the IntentService worker thread, one intent at a time. If the product update throws,
    // the payment and delivery update is skipped, and the error is swallowed.
    try {
      productRepository.updateAllData(false);
      userRepository.updatePaymentAndDelivery();
    } catch (Exception e) {
      //Nothing to do
    }
  }
}
