/*
 * Gson bean holding opening hours as one DayTime per weekday, read from JSON keys named by
 * capitalized English day names.
 */
package ua.obbevik.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkTime {

    /**
     * Each day is filled only when its capitalized key is present in the JSON; a missing key
     * leaves the field null, so callers must check each day before using it.
     */
    @SerializedName("Monday")
    @Expose
    private DayTime monday;
    @SerializedName("Tuesday")
    @Expose
    private DayTime tuesday;
    @SerializedName("Wednesday")
    @Expose
    private DayTime wednesday;
    @SerializedName("Thursday")
    @Expose
    private DayTime thursday;
    @SerializedName("Friday")
    @Expose
    private DayTime friday;
    @SerializedName("Saturday")
    @Expose
    private DayTime saturday;
    /**
     * Sunday is mapped like the other days, so a week with no Sunday entry returns null from
     * getSunday.
     */
    @SerializedName("Sunday")
    @Expose
    private DayTime sunday;

    public DayTime getMonday() {
        return monday;
    }

    public void setMonday(DayTime monday) {
        this.monday = monday;
    }

    public DayTime getTuesday() {
        return tuesday;
    }

    public void setTuesday(DayTime tuesday) {
        this.tuesday = tuesday;
    }

    public DayTime getWednesday() {
        return wednesday;
    }

    public void setWednesday(DayTime wednesday) {
        this.wednesday = wednesday;
    }

    public DayTime getThursday() {
        return thursday;
    }

    public void setThursday(DayTime thursday) {
        this.thursday = thursday;
    }

    public DayTime getFriday() {
        return friday;
    }

    public void setFriday(DayTime friday) {
        this.friday = friday;
    }

    public DayTime getSaturday() {
        return saturday;
    }

    public void setSaturday(DayTime saturday) {
        this.saturday = saturday;
    }

    public DayTime getSunday() {
        return sunday;
    }

    public void setSunday(DayTime sunday) {
        this.sunday = sunday;
    }

}
