/*
 * Cache file namer: each run of characters outside lowercase letters, digits, '_' and '-' becomes
 * one '_', and only the last 64 characters stay, so "a/B.png" gives "a_png"; null or empty gives
 * "_".
 */
package com.c.imageloader.naming;

import android.text.TextUtils;

/***  生成的文件名。*/
public final class FileNameGenerator implements com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator {

	@Override
	public final String generate(String fileUri) {		
		String fileName;
		
		if(TextUtils.isEmpty(fileUri)) {//文件名可能为空字符
			fileName = "_";//指定新的文件名
		}else {			
			fileName = fileUri.replaceAll("[^a-z0-9_-]{1,}", "_");// 文件命名
			// 过滤名字长度
			
			int maxLength = 64;
			int beginIndex = Math.max(0, fileName.length() - maxLength);			
			fileName = fileName.substring(beginIndex);
		}		
		return fileName;
	}
}
