// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

public class LineAuthenticationParams {
	public static class Builder {
		public Builder scopes(List<Scope> scopes) {
			return this;
		}

		public LineAuthenticationParams build() {
			return new LineAuthenticationParams();
		}
	}
}
