package gal.xunta.birding.ui.common;

/**
 * Wraps a value sent through LiveData so that it is handled once: the first read of
 * getContentIfNotHandled returns it, every later read returns null.
 */
public class Event<T> {

    private final T content;

    /**
     * Once true it is never reset, so the content can't be handed out again.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
