/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.solranex.neighbors;

public final class NeighborsUtil{

}
