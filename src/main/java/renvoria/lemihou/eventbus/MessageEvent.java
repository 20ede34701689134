package renvoria.lemihou.eventbus;

/**
 * General event: the title says what it is ("couponing", "exit", ...), the data carries its value.
 */
public class MessageEvent {
    private String data;
    private String title;

    public MessageEvent(String data, String title) {
        this.data = data;
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }
}
