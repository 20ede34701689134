package renvoria.lemihou.eventbus;

/**
 * Posted after registering and logging in; exit true closes the login screen.
 */
public class EventLogin {
    private boolean exit;

    public EventLogin(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
