/*
 * Sends the online registration form in the background and handles the server reply on the UI
 * thread. onPreExecute shows a progress dialog, and doInBackground fetches registrationUrl through
 * formHelper via sendRequest. onPostExecute passes the reply to handleResponse, which parses it
 * into registrationStore and shows its message as a toast. On the success message it marks the
 * user registered and returns to ABase. The progress dialog is hidden at the end for both a null
 * and a non-null reply.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.R;
import com.pelremex.littlestar.UserRegistration_Online;

public class RegistrationTask extends AsyncTask {
    final UserRegistration_Online registration;

    @Override
    protected Object doInBackground(Object[] params) {
        return sendRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread with whatever doInBackground returned, including null.
        handleResponse((String) result);
    }

    private RegistrationTask(UserRegistration_Online online) {
        this.registration = online;
    }

    // The second argument is not used.
    public RegistrationTask(UserRegistration_Online online, RegistrationTask unused) {
        this(online);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the progress dialog, titled with the app name, before the background work starts;
        // handleResponse hides it again.
        this.registration.showProgress(this.registration.getResources().getString(R.string.app_name), "Please wait...");
    }

    /**
     * Runs on the background thread and sends the form to registrationUrl.
     */
    protected String sendRequest(String... params) {
        // Whatever this returns, null included, is what handleResponse later receives.
        return this.registration.formHelper.downloadIfConnected(this.registration.registrationUrl, true);

    }

    protected void handleResponse(String response) {
        super.onPostExecute(response);
        if (response != null) {
            // Any exception from parsing, the toast or the switch to ABase is swallowed, and the
            // progress dialog is still hidden below.
            try {
                this.registration.registrationStore = this.registration.countryLoader.parseResponse(response);
                Utilities.showToast(this.registration.registrationStore.getData().toString(), registration);
                Log.d("Responce", this.registration.registrationStore.getData().toString());
                // Only this message, compared ignoring case, counts as success. Any other message
                // is just shown as a toast, and the form stays open.
                if (this.registration.registrationStore.getData().equalsIgnoreCase("Registration Successfull")) {
                    this.registration.markRegistered();
                    this.registration.finish();
                    Intent intent = new Intent(this.registration, ABase.class);
                    // CLEAR_TOP removes activities above an existing ABase in the task, so Back
                    // does not lead back to registration.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.registration.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
        } else {
            // A null reply replaces registrationStore with a new User, so no earlier parsed reply
            // is left there.
            this.registration.registrationStore = new User();
        }
        this.registration.hideProgress();
    }

}
