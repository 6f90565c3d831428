/*
 * Holds one DayTime per weekday and can return them as a single week list. Setters store each day
 * independently, and getListOfWork reads the current fields at call time, so later setter calls
 * are not reflected in a list already returned.
 */
package ua.obbevik.domain.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkTime implements Serializable {
    private DayTime monday;
    private DayTime tuesday;
    private DayTime wednesday;
    private DayTime thursday;
    private DayTime friday;
    private DayTime saturday;
    private DayTime sunday;

    public DayTime getMonday(){
        return monday;
    }

    public void setMonday(DayTime dayTime){
        this.monday = dayTime;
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

    /**
     * Builds a new seven-element list starting with Sunday, so index 0 is Sunday and index 6 is
     * Saturday; Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
     * gives an index here. Unset days are added as null entries, keeping the size at seven.
     */
    public List<DayTime> getListOfWork(){
        List<DayTime> dayTimes = new ArrayList<>();
        dayTimes.add(sunday);
        dayTimes.add(monday);
        dayTimes.add(tuesday);
        dayTimes.add(wednesday);
        dayTimes.add(thursday);
        dayTimes.add(friday);
        dayTimes.add(saturday);
        return dayTimes;
    }
}
