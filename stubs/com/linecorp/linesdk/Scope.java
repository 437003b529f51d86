// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk;

public enum Scope {
	PROFILE
}
