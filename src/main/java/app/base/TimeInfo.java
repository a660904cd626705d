package app.base;

/**
 * A point in time together with the name of its time zone.
 */
public class TimeInfo {
    private final String zone;
    private final long millis;

    public TimeInfo(String zone, long millis) {
        this.zone = zone;
        this.millis = millis;
    }

    public String getZone() {
        return zone;
    }

    public long getMillis() {
        return millis;
    }
}
