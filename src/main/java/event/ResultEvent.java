package event;

/**
 * Asks the screen with the given tag to close to its result page; the code says how.
 */
public class ResultEvent {

    private final int code;
    private final String tag;

    public ResultEvent(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
