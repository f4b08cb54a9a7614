/*
 * Uses ResponseHandler's behavior unchanged for the logout request sent by UserSession.logout.
 */
package com.solranex.neighbors.util;

final class LogoutCallback extends ResponseHandler {

}
