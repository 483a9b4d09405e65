package app.core.agent.event;

/**
 * Posted on the event bus to close the web page screen.
 */
public class CloseWebEvent {
}
