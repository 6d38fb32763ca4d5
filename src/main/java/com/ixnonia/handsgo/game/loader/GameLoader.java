package com.ixnonia.handsgo.game.loader;

import android.text.TextUtils;

import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.ui.ManualActivity;
import com.ixnonia.handsgo.util.FileNameUtils;
import com.ixnonia.handsgo.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets a record's SGF text, from the record itself, its cached download, a local file or its URL
 * (in the record's charset, utf-8 if none), and reads it into a game tree. A record that loads is
 * put in the history. Gives null when the text cannot be had or read.
 */
public final class GameLoader {
	public static GoPatternGenerator load(ManualActivity activity, ChessManual manual, boolean fromSaved) {
		try {
			String text = manual.getSgfContent();
			if (TextUtils.isEmpty(text)) {
				if (manual.isLocal()) {
					text = read(new File(manual.getSgfUrl()), null);
				} else if (manual.haveOnlineCache()) {
					text = read(new File(manual.getCachePath()), manual.getCharset());
				} else {
					text = download(manual);
				}
			}
			GoPatternGenerator game = GoPatternGenerator.read(text);
			if (game != null) {
				ChessDao.saveHistory(manual);
			}
			return game;
		} catch (IOException e) {
			Logger.error("GameLoader", e);
			return null;
		}
	}

	private static String read(File file, String charset) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return FileNameUtils.readStream(in, TextUtils.isEmpty(charset)
					? FileNameUtils.detectCharset(file) : charset);
		} finally {
			in.close();
		}
	}

	/** Fetches the record's URL and keeps the text in its cache file when storage allows. */
	private static String download(ChessManual manual) throws IOException {
		String charset = TextUtils.isEmpty(manual.getCharset()) ? "utf-8" : manual.getCharset();
		HttpURLConnection connection = (HttpURLConnection) new URL(manual.getSgfUrl()).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(10000);
		String text;
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode());
			text = FileNameUtils.readStream(connection.getInputStream(), charset);
		} finally {
			connection.disconnect();
		}
		try {
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(manual.getCacheTmpPath()), charset);
			out.write(text);
			out.close();
			manual.saveTmp2Cache();
		} catch (IOException e) {
			Logger.error("GameLoader", e);
		}
		return text;
	}
}
