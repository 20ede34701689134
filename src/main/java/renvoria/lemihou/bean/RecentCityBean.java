/*
 * Holds a city name with a boxed id, longitude and latitude as strings, self and parent ids, and
 * three int values. An instance is built either empty or from all nine values at once in field
 * order.
 */
package renvoria.lemihou.bean;

public class RecentCityBean {

    /**
     * Declared as Long rather than long, so id can be null, as it is after the no-argument
     * constructor.
     */
    private Long id;
    private String city;
    /**
     * The coordinates are text. The constructor takes longitude before latitude, and since both
     * are String, swapped arguments still compile.
     */
    private String GPSLng;
    private String GPSLat;
    private String SelfId;
    private String ParentId;
    /**
     * These ints are 0 after the empty constructor. Their getters give the properties isHistory,
     * LOC and HOT; the last two stay upper case because their first two letters are capitals.
     */
    private int IsHistory;
    private int LOC;
    private int HOT;

    public RecentCityBean() {
    }

    public RecentCityBean(Long id, String city, String GPSLng, String GPSLat, String SelfId, String ParentId, int IsHistory, int LOC, int HOT) {
        this.id = id;
        this.city = city;
        this.GPSLng = GPSLng;
        this.GPSLat = GPSLat;
        this.SelfId = SelfId;
        this.ParentId = ParentId;
        this.IsHistory = IsHistory;
        this.LOC = LOC;
        this.HOT = HOT;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGPSLng() {
        return GPSLng;
    }

    public void setGPSLng(String GPSLng) {
        this.GPSLng = GPSLng;
    }

    public String getGPSLat() {
        return GPSLat;
    }

    public void setGPSLat(String GPSLat) {
        this.GPSLat = GPSLat;
    }

    public String getSelfId() {
        return SelfId;
    }

    public void setSelfId(String SelfId) {
        this.SelfId = SelfId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public int getIsHistory() {
        return IsHistory;
    }

    public void setIsHistory(int IsHistory) {
        this.IsHistory = IsHistory;
    }

    public int getLOC() {
        return LOC;
    }

    public void setLOC(int LOC) {
        this.LOC = LOC;
    }

    public int getHOT() {
        return HOT;
    }

    public void setHOT(int HOT) {
        this.HOT = HOT;
    }
}
