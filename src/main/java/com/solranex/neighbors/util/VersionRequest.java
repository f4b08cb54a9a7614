package com.solranex.neighbors.util;

/**
 * Fetches the latest version the server reports on its own thread; the body stays in response
 * ("" when the request failed).
 */
class VersionRequest extends Thread {

	final String url;
	/**
	 * volatile lets the thread reading the result see the body this thread wrote.
	 */
	volatile String response;

	VersionRequest(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		response = HttpHelper.httpGet(url);
	}
}
