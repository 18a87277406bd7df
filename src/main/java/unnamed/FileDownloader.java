package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with HTTP GET and gives its body as text.
 */
public class FileDownloader {

	Context context;

	public FileDownloader(Context context) {
		this.context = context;
	}

	/**
	 * Blocking, so call it off the UI thread. Returns null when checkNetwork is set and there is no
	 * network, or when the request fails or does not answer 200.
	 */
	public String downloadIfConnected(String url, boolean checkNetwork) {
		if (checkNetwork && !Utilities.isNetworkAvailable()) {
			return null;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				return new FileHelper(context).readAll(connection.getInputStream());
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
