package com.solranex.neighbors.util;

final class DialCallback extends com.a.a.a.f {

	@Override
	public void a(int statusCode, String content) {
		super.a(statusCode, content);
	}

}
