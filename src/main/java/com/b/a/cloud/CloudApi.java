/*
 * Sends one form-encoded POST per call to a fixed host, with the API path appended to the base
 * address, and parses the reply body as a JSON object. A non-200 status, any exception, or a body
 * that is not a JSON object is logged under one tag and yields null, so callers test for null
 * instead of catching. The connection is disconnected whenever it was opened.
 */
package com.b.a.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnonia.handsgo.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 云服务接口: posts an API's parameters as a form to the cloud host and returns the JSON reply
 * ({"code":..,"message":..,"data":..}), or null when there is no usable reply.
 */
public final class CloudApi {
  public static final String HOT_KEYWORDS = "api/hot_keywords";
  public static final String HOT_MANUALS = "api/hot_manuals";
  public static final String HOT_MANUALS_BY_STATUS = "api/hot_manuals_by_status";
  public static final String WEIQI_TV_VIDEOS = "api/weiqitv_videos";

  private static final String BASE_URL = "http://api.weiqicloud.com/";

  public static JsonObject request(String api, Map<String, String> params) {
    HttpURLConnection connection = null;
    try {
      StringBuilder form = new StringBuilder();
      for (Map.Entry<String, String> e : params.entrySet()) {
        // A separator goes before every pair but the first, in the map's iteration order. For
        // example, {a=1, b="x y"} gives "a=1&b=x+y". A null value is sent as an empty one.
        if (form.length() > 0) form.append('&');
        form.append(URLEncoder.encode(e.getKey(), "utf-8")).append('=')
            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
      }
      connection = (HttpURLConnection) new URL(BASE_URL + api).openConnection();
      // Each timeout is 20 seconds, so a stalled host ends in an exception that the catch below
      // turns into null.
      connection.setConnectTimeout(20000);
      connection.setReadTimeout(20000);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
      // The body is written and its stream closed before getResponseCode, which completes the
      // request and reads the status.
      OutputStream out = connection.getOutputStream();
      out.write(form.toString().getBytes("utf-8"));
      out.close();
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        Logger.log("CloudService", api + " HTTP " + connection.getResponseCode());
        return null;
      }
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // Copies 4 KB chunks until the stream reports its end. The whole body is decoded once at the
      // end, so a UTF-8 character split across two chunks stays intact.
      for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
      in.close();
      return JsonParser.parseString(body.toString("utf-8")).getAsJsonObject();
    } catch (Exception e) {
      Logger.log("CloudService", api + " " + e);
      return null;
    } finally {
      // Runs on every return path, including the null returns and the exception path.
      if (connection != null) connection.disconnect();
    }
  }
}
