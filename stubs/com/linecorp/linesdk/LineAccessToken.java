// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk;

public class LineAccessToken {
	private final String token;

	public LineAccessToken(String token) {
		this.token = token;
	}

	public String getTokenString() {
		return token;
	}
}
