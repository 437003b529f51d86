// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

/**
 * The host's login screen, opened by ACTION_LOGIN, answers with a result Intent that carries
 * EXTRA_USER_ID and EXTRA_ACCESS_TOKEN on success, or EXTRA_CANCEL set to true.
 */
public class LineLoginApi {
	public static final String ACTION_LOGIN = "com.linecorp.linesdk.LOGIN";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_ACCESS_TOKEN = "accessToken";
	public static final String EXTRA_CANCEL = "cancel";

	/** The last successful login, until logout. */
	public static LineLoginResult current;

	public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
		return new Intent(ACTION_LOGIN);
	}

	public static LineLoginResult getLoginResultFromIntent(Intent data) {
		LineLoginResult result = new LineLoginResult(data);
		if (result.getResponseCode() == LineLoginResult.ResponseCode.SUCCESS) {
			current = result;
		}
		return result;
	}
}
