/*
 * Fetches hot keywords of one type from the cloud service: the type goes into a parameter map with
 * CloudConfig's common parameters, CloudApi sends it, and the response's data array becomes a list
 * of string maps, or an error status is logged and thrown.
 */
package com.b.a.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.b.a.error.StatusException;
import com.ixnonia.handsgo.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CloudHotKeywords {
  public static List<Map<String, String>> getHotKeywords(String type) throws StatusException {
    List<Map<String, String>> hotKeywords = null;
    Map<String, String> params = new HashMap<String, String>();
    params.put("type", type);
    CloudConfig.addCommonParams(params);
    JsonObject result = CloudApi.request(CloudApi.HOT_KEYWORDS, params);
    // A null response skips all checks, so the caller gets null rather than an exception.
    if (result != null) {
      int code = result.get("code").getAsInt();
      String message = result.get("message").getAsString();
      if (code == 0 && "success".equalsIgnoreCase(message)) {
        JsonElement data = result.get("data");
        Gson gson = new Gson();
        hotKeywords = gson.fromJson(data, (new HotKeywordsType()).getType());
      } else {
        message = "CloudGetHotKeywords.getHotKeywords(" + type + ") Error!Code: " + code + " message:" + message;
        Logger.log("CloudService", message);
        throw new StatusException(message, code);
      }
    }
    return hotKeywords;
  }
}
