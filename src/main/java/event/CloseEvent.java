package event;

/**
 * Posted when a screen closes: a code and the closing screen's tag.
 */
public class CloseEvent {

    public final int code;
    public final String tag;

    public CloseEvent(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }
}
