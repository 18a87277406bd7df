/*
 * Submits the UserRegistration_Online form when the Enter key or the keyboard's Done action fires
 * in a text field. If Utilities reports no network, it shows the no-internet toast instead.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelremex.littlestar.UserRegistration_Online;

public class RegistrationEditorActionListener implements TextView.OnEditorActionListener {
    final UserRegistration_Online registration;

    public RegistrationEditorActionListener(UserRegistration_Online online) {
        this.registration = online;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event may be null, as for many IME actions, so it is checked before its key code is
        // read. Either Enter or IME_ACTION_DONE triggers the submit.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            if (Utilities.isNetworkAvailable()) {
                UserRegistration_Online.submitForm(this.registration);
            } else {
                Utilities.showNoInternetToast(registration);
            }
        }
        // Returning false leaves the action unconsumed, so default handling such as closing the
        // keyboard on Done still runs.
        return false;
    }
}
