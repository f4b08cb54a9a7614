package com.baidu.mapapi.utils;

/**
 * Stand-in for the map SDK's key check result: a status (0 passed, -1 refused), an error code,
 * two values handed back on a pass and a message.
 */
public class PermissionCheck$a {

	public int a;
	public int b;
	public long c;
	public long d;
	public String e;
}
