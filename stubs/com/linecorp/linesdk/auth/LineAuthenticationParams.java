// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

public class LineAuthenticationParams {
	List<Scope> scopes;

	public static class Builder {
		private final LineAuthenticationParams params = new LineAuthenticationParams();

		public Builder scopes(List<Scope> scopes) {
			params.scopes = scopes;
			return this;
		}

		public LineAuthenticationParams build() {
			return params;
		}
	}
}
