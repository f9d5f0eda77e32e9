/**
 * Stand-in for the picker library's date and time picker (cn.qqtheme.framework.picker.DateTimePicker):
 * a dialog with a DatePicker limited to the date range and a 24-hour TimePicker; OK reports the picked
 * values as numbers, month, day, hour and minute two-digit ("03", "09", "08", "05").
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimePicker {

    private final Activity activity;
    private final Calendar rangeStart = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    private final Calendar rangeEnd = new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    private final Calendar selected = Calendar.getInstance();
    private OnYearMonthDayTimePickListener listener;

    /** mode: the callers pass 3 (year, month, day, hour and minute), the only mode of this stand-in. */
    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    /** month 1 to 12. */
    public void setDateRangeStart(int year, int month, int day) {
        rangeStart.set(year, month - 1, day);
    }

    /** month 1 to 12; the whole day is in the range. */
    public void setDateRangeEnd(int year, int month, int day) {
        rangeEnd.set(year, month - 1, day);
    }

    /** month 1 to 12, hour 0 to 23. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected.set(year, month - 1, day, hour, minute, 0);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * This stub shows a platform AlertDialog holding Android's DatePicker and TimePicker widgets,
     * unlike the library, whose picker draws its own wheel views.
     */
    public void show() {
        final DatePicker datePicker = new DatePicker(activity);
        datePicker.setMinDate(rangeStart.getTimeInMillis());
        datePicker.setMaxDate(rangeEnd.getTimeInMillis());
        Calendar date = selected.before(rangeStart) ? rangeStart : selected.after(rangeEnd) ? rangeEnd : selected;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateTimePicked(String.valueOf(datePicker.getYear()),
                                    String.format("%02d", datePicker.getMonth() + 1),
                                    String.format("%02d", datePicker.getDayOfMonth()),
                                    String.format("%02d", timePicker.getCurrentHour()),
                                    String.format("%02d", timePicker.getCurrentMinute()));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
