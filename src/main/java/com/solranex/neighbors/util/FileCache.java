/*
 * Keeps string content in files under the app cache directory, one file per key, each named by the
 * MD5 hex of its key. writeCache makes the directory and the file first and then writes, while
 * readCache returns null when nothing is stored for the key.
 */
package com.solranex.neighbors.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import com.solranex.neighbors.config.AppConfig;

public class FileCache {
	
	public static final String cacheDir = AppConfig.cacheDirPath;
	
	/**
	 * 创建缓存文件
	 */
	public static boolean createCacheFile(String key){
		try {
			String filename = Md5Util.md5(key);
			File file = new File(cacheDir, filename);
			if(!file.exists()){
				file.createNewFile();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 写缓存
	 */
	public static boolean writeCache(String key, String content) throws IOException, NoSuchAlgorithmException{
		ensureDir(cacheDir);
		if(createCacheFile(key)){
			String filename = Md5Util.md5(key);
			File file = new File(cacheDir, filename);
			// A new FileOutputStream truncates the file, so each write replaces the old content
			// rather than appending to it.
			FileOutputStream output = new FileOutputStream(file);
			byte[] bytes = content.getBytes("utf-8");
			output.write(bytes);
			output.close();
			return true;
		}
		return false;
	}
	
	/**
	 * 目录检查，如果目录不存在则创建
	 */
	public static void ensureDir(String cacheDir) {
		File dir = new File(cacheDir);
		if(!dir.exists()){
			// mkdir makes only the last directory level, so the parent directory must already
			// exist.
			dir.mkdir();
		}
	}
	
	public static String readCache(String key) throws NoSuchAlgorithmException{
		String content = null;
		String filename = Md5Util.md5(key);
		File file = new File(cacheDir, filename);
		if(file.exists()){
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				StringBuffer cache = new StringBuffer();
				String line;
				// Lines are joined without separators, so line breaks in the stored content are
				// lost on read.
				while ((line = br.readLine()) != null) {
					cache.append(line);
				}
				content = cache.toString();
				br.close();
			} catch (Exception e) {
			}
		}
		// Null when the file is missing or when reading it fails.
		return content;
	}
}
