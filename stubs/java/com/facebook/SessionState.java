// Stand-in for the Facebook SDK 3.x: the states a local sign-in Session can be in.
package com.facebook;

public enum SessionState {
	OPENED,
	CLOSED
}
