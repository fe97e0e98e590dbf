package messages;

/**
 * Event type the control service subscribes to; nothing posts it.
 */
public class ServiceEvent {
}
