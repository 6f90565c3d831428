/*
 * Declares session reads (language, credentials, city and shop ids) and a credentials update.
 */
package ua.obbevik.domain.repository;

public interface SessionRepository {
    String getLanguage();

    String getSessionCredentials();

    void updateSessionCredentials(String sessionCredentials);

    int getCityId();

    int getShopId(Boolean isShop);
}
