/*
 * Hashes a string's UTF-8 bytes and returns the digest as uppercase hex; FileCache uses the result
 * as its cache file names.
 */
package com.solranex.neighbors.util;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("DefaultLocale")
public class Md5Util {
	public static String md5(String string) throws NoSuchAlgorithmException {  
	    return digest(string, "MD5");  
	}
	
	@SuppressLint("DefaultLocale")
	private static String digest(String string, String algorithm) throws NoSuchAlgorithmException {  
		
	    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
	    byte[] bytes = null;  
	    String result = null;  
	    try {  
	        bytes = messageDigest.digest(string.getBytes("utf8"));  
	        // Each byte gives two hex digits, so a 16-byte MD5 digest gives 32 characters.
	        StringBuilder sb = new StringBuilder(bytes.length << 1);
	        for (int i = 0; i < bytes.length; i++)  
	        {  
	            // The mask after the shift drops sign extension, so byte 0xA7 gives the digits a
	            // and 7, uppercased later to A7.
	            sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));  
	            sb.append(Character.forDigit(bytes[i] & 0xf, 16));  
	        }  
	        result = sb.toString().toUpperCase();
	    } catch (UnsupportedEncodingException e) {  
	    }  
	    return result;  
	}
}
