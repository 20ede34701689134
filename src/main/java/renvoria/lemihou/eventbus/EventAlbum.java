package renvoria.lemihou.eventbus;

/**
 * Posted by a merchant album page when its images arrive: the page's position, its image count
 * and its title.
 */
public class EventAlbum {
    private int position;
    private int count;
    private String title;

    public EventAlbum(int position, int count, String title) {
        this.position = position;
        this.count = count;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }
}
