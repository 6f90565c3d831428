package ua.obbevik.domain.beans;

import java.io.Serializable;

/**
 * One day of a shop's WorkTime: server date-times with a "T" before the time. isFree marks a day
 * off.
 */
public class DayTime implements Serializable {
    private String from;
    private String to;
    private boolean isFree;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }
}
