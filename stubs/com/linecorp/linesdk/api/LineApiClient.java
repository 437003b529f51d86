// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk.api;

import static com.linecorp.linesdk.auth.LineLoginApi.current;

import com.linecorp.linesdk.*;

/** Reports the current login of LineLoginApi; each response fails while there is none. */
public class LineApiClient {
	public LineApiResponse<?> verifyToken() {
		return new LineApiResponse<>(current);
	}

	public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
		return new LineApiResponse<>(current == null ? null : current.getLineCredential().getAccessToken());
	}

	public LineApiResponse<LineProfile> getProfile() {
		return new LineApiResponse<>(current == null ? null : current.getLineProfile());
	}

	public void logout() {
		current = null;
	}
}
