/*
 * Routes registration, removal and posting of EventBean events through the library's default bus,
 * so all callers share one bus.
 */
package wp.sp.problemcatcher.util;

import org.greenrobot.eventbus.EventBus;

import wp.sp.problemcatcher.entity.EventBean;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }
}
