// Stand-in for the LINE SDK, written from LineSkdLogic's calls.
package com.linecorp.linesdk;

public class LineApiResponse<R> {
	private final R data;

	public LineApiResponse(R data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return data != null;
	}

	public R getResponseData() {
		return data;
	}
}
