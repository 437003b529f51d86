// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk;

public class LineApiResponse {
	private final Object data;

	public LineApiResponse(Object data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return data != null;
	}

	public Object getResponseData() {
		return data;
	}
}
