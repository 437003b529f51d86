// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk;

public class LineProfile {
	private final String userId;

	public LineProfile(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
