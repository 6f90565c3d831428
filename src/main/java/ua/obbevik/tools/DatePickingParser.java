package ua.obbevik.tools;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ua.obbevik.R;
import ua.obbevik.domain.beans.DayTime;
import ua.obbevik.domain.beans.WorkTime;

public class DatePickingParser {

  /**
   *  Check up facility's work time
   * @return open/close/off day message
   * */
  public String getActualWorkTime(WorkTime workTime, Context context) {

    // Uses the device's default time zone and the current moment.
    Calendar myCal = new GregorianCalendar();
    int currentDay = myCal.get(Calendar.DAY_OF_WEEK);

    // Current day of the week
    DayTime actualDayTimeObject = workTime.getListOfWork().get(currentDay - 1);
    // A day off returns before any time is parsed.
    if (actualDayTimeObject.isFree()) {
      return context.getString(R.string.off_day);
    }
    String to = stringToTimeString(actualDayTimeObject.getTo());
    String from = stringToTimeString(actualDayTimeObject.getFrom());
    int hour = myCal.get(Calendar.HOUR_OF_DAY);
    int min = myCal.get(Calendar.MINUTE);
    // Check whether facility is outside its working hours now.
    if (!(hour < getHoursFromActual(to) || hour == getHoursFromActual(to)
        && min <= getMinsFromActual(to))) {
      return context.getString(R.string.closed);
    } else if (!(hour > getHoursFromActual(from) || hour == getHoursFromActual(from)
        && min >= getMinsFromActual(from))) {
      return context.getString(R.string.closed);
    } else {
      // The open message ends with the closing time as "HH:mm".
      return context.getString(R.string.open_to) + to;
    }
  }

  /**
   *  Check up facility's work time
   * @return true if the shop expects a guest
   * */
  public boolean checkWorkTime(WorkTime workTime){

    Calendar myCal = new GregorianCalendar();
    int currentDay = myCal.get(Calendar.DAY_OF_WEEK);

    // Current day of the week.
    DayTime actualDayTimeObject = workTime.getListOfWork()
        .get(currentDay - 1);
    if (actualDayTimeObject.isFree()) {
      return false;
    }
    String to = stringToTimeString(actualDayTimeObject.getTo());
    String from = stringToTimeString(actualDayTimeObject.getFrom());
    int hour = myCal.get(Calendar.HOUR_OF_DAY);
    int min = myCal.get(Calendar.MINUTE);

    // Closed outside the working hours.
    if (!(hour < getHoursFromActual(to) || hour == getHoursFromActual(to) && min <= getMinsFromActual(to))) {
      return false;
    } else if (!(hour > getHoursFromActual(from) || hour == getHoursFromActual(from) && min >= getMinsFromActual(from))) {
      return false;
    }
    return true;
  }

  // Get current hour from the date.
  private int getHoursFromActual(String data){
    // Throws NumberFormatException when the part before ":" is not an integer.
    return Integer.parseInt(getHoursFromActualString(data));
  }

  // Get related current hour out from the date.
  private String getHoursFromActualString(String data){
    // Needs at least one ":"; for "09:30:00" the result is "09".
    String[] parts = data.split(":");
    return parts[0];
  }

  // Get current min from the date.
  private int getMinsFromActual(String data){
    return Integer.parseInt(getMinsFromActualString(data));
  }

  // Get related current min out from the date.
  private String getMinsFromActualString(String data){
    // Throws ArrayIndexOutOfBoundsException when there is no ":"; for "09:30:00" the result is
    // "30".
    String[] parts = data.split(":");
    return parts[1];
  }

  // Get the "hours:minutes" part of a date-time string.
  private String stringToTimeString(String date){
    // Keeps only the part after "T" and drops the seconds: "...T09:30:00" becomes "09:30".
    String[] parts = date.split("T");
    String part = parts[1];
    return getHoursFromActualString(part) + ":" + getMinsFromActualString(part);
  }


  public String getWorkTimeForDay(DayTime currentDay, Context context){
    // A day off returns before any time is parsed.
    if (currentDay.isFree()){
      return context.getString(R.string.off_day);
    }
    String to = stringToTimeString(currentDay.getTo());
    String from = stringToTimeString(currentDay.getFrom());
    // For example, "10:00-22:00".
    return from + "-" + to;
  }
}
