/*
 * Helpers for text and file names: a millisecond formatter, a charset guesser that sniffs a file's
 * bytes, a reader that decodes a whole stream with a given charset, and a file-name sanitizer. All
 * are static and stateless apart from the shared DecimalFormat.
 */
package com.ixnonia.handsgo.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public final class FileNameUtils {
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Converts milliseconds to seconds with two decimals, so 1500 becomes "1.50s".
     */
    public static String formatDuration(int time) {
        return decimalFormat.format(1D * time / 1000D) + "s";
    }
    
    /**
     * 判断是否UTF-8编码
     * Bit Representation
     *            0xxxxxxx
     *            110xxxxx 10xxxxxx
     *            1110xxxx 10xxxxxx 10xxxxxx
     *            All occurances of the xxx characters
     *            from the bit representation must be
     *            replaced by bits from the Unicode character.
     */
    public static String detectCharset(File file) {
    	// GBK is returned unless a byte order mark or a valid three-byte UTF-8 sequence is found.
    	// This includes an empty file, and a read that throws keeps whatever was set so far.
    	String charset = "GBK";
    	BufferedInputStream bis = null;
    	byte[] head = new byte[3];
    	try{
	    	boolean isUnicode = false;
	    	int read = -1;
	    	// check for a byte order mark
	        bis = new BufferedInputStream(new FileInputStream(file));
	        bis.mark(0);
	        read = bis.read(head, 0, 3);
	        if (read == -1){
	        	bis.close();
	        	return charset;
	        }
	        if ((byte) 0xFF == head[0] && (byte) 0xFE == head[1]) {
	        	charset = "UTF-16LE";
	        	isUnicode = true;
	        } else if ((byte) 0xFE == head[0] && (byte) 0xFF == head[1]) {
	        	charset = "UTF-16BE";
	        	isUnicode = true;
	        } else if ((byte) 0xEF == head[0] && (byte) 0xBB == head[1] && (byte) 0xBF == head[2]) {
	        	charset = "UTF-8";
	        	isUnicode = true;
	        }
	        bis.close();
	        
	        // The file is opened again and its first three bytes are read again, so the scan below
	        // starts at the fourth byte.
	        bis = new BufferedInputStream(new FileInputStream(file));
	        bis.mark(0);
	        read = bis.read(head, 0, 3);
	        if (read == -1){
	        	bis.close();
	        	return charset;
	        }
	        if (!isUnicode) {
		        int code = 0;
		        // Scans lead bytes until it reaches a decision. ASCII bytes and valid two-byte
		        // sequences continue the scan, while a byte of 0xF0 or more or a stray
		        // continuation byte stops it with GBK.
		        while ((code = bis.read()) != -1) {
		            if (code >= 0xF0) {
		            	break;
		            }
		            if (0x80 <= code && code <= 0xBF) { // 单独出现BF以下的，也算是GBK
		            	break;
		            }
		            if (0xC0 <= code && code <= 0xDF) {
		                code = bis.read();
		                if (!(0x80 <= code && code <= 0xBF)) { // 双字节 (0xC0 - 0xDF)
		                	break;
		                }
		            } else if (0xE0 <= code && code <= 0xEF) {// 也有可能出错，但是几率较小
		                code = bis.read();
		                if (0x80 <= code && code <= 0xBF) {
		                    code = bis.read();
		                    if (0x80 <= code && code <= 0xBF) {
		                    	charset = "UTF-8";
		                    }
		                }
		                break;
		            }
		        }
	        }
	        bis.close();
    	} catch (Exception e) {
    		e.printStackTrace();
    		// A read that throws leaves the file open, so it is closed here.
    		try {
    			if (bis != null) {
    				bis.close();
    			}
    		} catch (IOException closeFailed) {
    		}
    	}
        return charset;
    }
    
    /**
     * Reads the stream to its end in 128-byte chunks, closes it, and decodes all the bytes with
     * charset. A null stream gives an empty string.
     */
    public static String readStream(InputStream in, String charset) throws IOException{
    	byte[] buffer = null;
    	String result = "";
    	if (in != null) {
    		buffer = new byte[128];
    		int count = -1;
    		ByteArrayOutputStream out = new ByteArrayOutputStream();
    		while ((count = in.read(buffer)) >= 0) {
    			out.write(buffer, 0, count);
    		}
    		out.flush();
    		in.close();
    		out.close();
    		result = out.toString(charset);
    	}
    	return result;
    }  
    
    /**
     * Replaces slashes, colon, wildcards, quote, angle brackets, pipe, hyphen and space with
     * underscores, so "a b:c" gives "a_b_c", and null gives "_".
     */
    public static String sanitizeFileName(String originFileName) {
    	return (null == originFileName)?
    			"_" : originFileName.replace('/', '_').replace('\\', '_').replace(':', '_')
    			.replace('*', '_').replace('?', '_').replace('"', '_').replace('<', '_')
    			.replace('>', '_').replace('|', '_').replace('-', '_').replace(' ', '_');
    }
}
