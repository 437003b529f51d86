// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk.auth;

import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public class LineLoginResult {
	public enum ResponseCode { SUCCESS, CANCEL, INTERNAL_ERROR }

	private ResponseCode code = ResponseCode.INTERNAL_ERROR;
	private LineCredential credential;
	private LineProfile profile;
	private String errorData;

	LineLoginResult(Intent data) {
		if (data == null) {
			errorData = "no result Intent";
		} else if (data.getBooleanExtra(LineLoginApi.EXTRA_CANCEL, false)) {
			code = ResponseCode.CANCEL;
		} else if (data.hasExtra(LineLoginApi.EXTRA_USER_ID) && data.hasExtra(LineLoginApi.EXTRA_ACCESS_TOKEN)) {
			code = ResponseCode.SUCCESS;
			credential = new LineCredential(new LineAccessToken(data.getStringExtra(LineLoginApi.EXTRA_ACCESS_TOKEN)));
			profile = new LineProfile(data.getStringExtra(LineLoginApi.EXTRA_USER_ID));
		} else {
			errorData = "result Intent carries no login outcome";
		}
	}

	public ResponseCode getResponseCode() {
		return code;
	}

	public LineCredential getLineCredential() {
		return credential;
	}

	public LineProfile getLineProfile() {
		return profile;
	}

	/**
	 * Returns a plain message string in this stub, whereas the LINE SDK returns a LineApiError
	 * object.
	 */
	public String getErrorData() {
		return errorData;
	}
}
