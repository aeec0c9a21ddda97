package fr.torrolix.izneo.data.event_bus;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Posts the app's events (domain.event_bus.Events) to the subscribers' @Subscribe methods. Every
 * instance shares the default EventBus, so an event posted through one reaches the subscribers
 * registered through another.
 */
public class EventsManager {

    @Inject
    public EventsManager() {
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
