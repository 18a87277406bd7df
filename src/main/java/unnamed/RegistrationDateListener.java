/*
 * Takes the date chosen in a DatePickerDialog and stores year, month and day on
 * UserRegistration_Online through its static setters. It then asks that activity to refresh its
 * date-of-birth field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelremex.littlestar.UserRegistration_Online;

public class RegistrationDateListener implements DatePickerDialog.OnDateSetListener {
    final UserRegistration_Online registration;

    public RegistrationDateListener(UserRegistration_Online online) {
        this.registration = online;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        UserRegistration_Online.setYear(this.registration, year);
        // DatePicker gives the month as 0 to 11, with January as 0. It is passed on unchanged.
        UserRegistration_Online.setMonth(this.registration, month);
        UserRegistration_Online.setDay(this.registration, day);
        UserRegistration_Online.updateDobField(this.registration);
    }
}
