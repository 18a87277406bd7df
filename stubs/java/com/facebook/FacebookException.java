// Stand-in for the Facebook SDK 3.x: the error passed to listeners (e.g. a canceled post).
package com.facebook;

public class FacebookException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FacebookException(String message) {
		super(message);
	}
}
