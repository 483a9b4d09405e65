package app.core.agent.event;

/**
 * Posted on the event bus about the web page screen.
 */
public class WebPageEvent {
}
