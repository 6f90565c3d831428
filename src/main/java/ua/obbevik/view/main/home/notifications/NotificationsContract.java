/*
 * Pairs a view that receives a list of notification messages with a presenter that fetches
 * messages, optionally showing progress, and marks one read by its id.
 */
package ua.obbevik.view.main.home.notifications;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.NotificationMessage;

public interface NotificationsContract {
    interface INotificationsView extends IBaseView {
        void passMessagesToView(List<NotificationMessage> messages);
    }

    interface INotificationsPresenter {
        void getMessages(boolean showProgress);

        void readMessage(int messageId);
    }
}
