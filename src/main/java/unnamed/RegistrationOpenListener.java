/*
 * Opens the push-notification UserRegistration screen from AAboutUs on click. This needs a
 * network, a non-empty UserRegistration.regId and ABase.isShuffled false. With no network a toast
 * is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.fragment.AAboutUs;
import com.pushnotification.android.UserRegistration;

public class RegistrationOpenListener implements View.OnClickListener {
    final AAboutUs activity;

    public RegistrationOpenListener(AAboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Utilities.isNetworkAvailable()) {
            // An empty regId or a true isShuffled makes the click do nothing. regId must not be
            // null, or equals cannot be called.
            if (!UserRegistration.regId.equals("") && !ABase.isShuffled) {
                Intent intent = new Intent(activity, UserRegistration.class);
                activity.startActivity(intent);
            }
        } else {
            Utilities.showNoInternetToast(activity);
        }
    }
}
