package com.solranex.neighbors.util;

final class LogoutCallback extends com.a.a.a.f {

}
