/*
 * Builds form-encoded POST requests for the push server's register endpoints. productCode starts
 * empty and is sent with every request, so settingProductCode must run before SendDataToServer or
 * registerUser for a real product to be sent. Both public calls go through post, which returns the
 * trimmed response body or null.
 */
package com.pushnotification.android;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FileHelper;

/**
 * Talks to the push server: registers the device id for the product, and the user's details.
 */
public class ServerUtilities {

	static final String SERVER_URL = "http://push.publisher.example/gcm";

	Context context;
	String productCode = "";

	public ServerUtilities(Context context) {
		this.context = context;
	}

	public void settingProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * The server's answer, "true" once it registered the device; null when the request failed.
	 */
	public String SendDataToServer(String regId) {
		// Insertion order is kept, so the body lists regId before product.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		params.put("product", productCode);
		return post(SERVER_URL + "/register.php", params);
	}

	public boolean registerUser(String regId, String name, String email, String location) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		params.put("product", productCode);
		params.put("name", name);
		params.put("email", email);
		params.put("location", location);
		// Boolean.valueOf is true only for "true" ignoring case, so null from a failed request, or
		// any other answer such as "1", counts as not registered.
		return Boolean.valueOf(post(SERVER_URL + "/register_user.php", params));
	}

	/**
	 * Sends the params form-encoded with POST; blocking, so call it off the UI thread.
	 */
	private String post(String endpoint, Map<String, String> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Every value must be non-null, since URLEncoder.encode throws on null; a space is
				// encoded as "+".
				body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try {
				OutputStream out = conn.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
				// Any non-200 status is handled like a failure and yields null without reading the
				// body.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				return new FileHelper(context).readAll(conn.getInputStream()).trim();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
