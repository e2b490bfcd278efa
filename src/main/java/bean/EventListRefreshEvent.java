package bean;

/**
 * Announced on the Rx bus when the event (message) list has been reloaded, so screens showing
 * events can refresh.
 */
public class EventListRefreshEvent {
}
