/*
 * Response handler for the dial report; its success hook only defers to ResponseHandler.
 */
package com.solranex.neighbors.util;

final class DialCallback extends ResponseHandler {

	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
	}

}
