/*
 * Groups the five Subscriber callbacks (for actions, requests, events, change reasons and
 * notifications) with Notification, an immutable wrapper around one Result.
 */
package events;

import loading.Request;

public interface Channel {
    interface Subscriber {
        void onAction(Action action);

        void onRequest(Request request);

        void onEvent(Event event);

        void notifyChanged(int reason);

        void post(Notification notification);
    }

    final class Notification {
        public final Result result;

        public Notification(Result result) {
            this.result = result;
        }
    }
}
