/*
 * Requests the hot-manuals list with only the common parameters from CloudConfig, sends it through
 * CloudApi, and converts the response's data array to a list of string maps; any status other than
 * code 0 with message success is logged and raised.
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

public final class CloudHotManuals {
  /**
   * 获取热门棋谱
   *
   * @return 热门棋谱列表
   * @throws StatusException
   */
  public static List<Map<String, String>> getHotManuals() throws StatusException {
    List<Map<String, String>> hotManuals = null;
    Map<String, String> params = new HashMap<String, String>();
    CloudConfig.addCommonParams(params);
    JsonObject result = CloudApi.request(CloudApi.HOT_MANUALS, params);
    if (result != null) {
      int code = result.get("code").getAsInt();
      String message = result.get("message").getAsString();
      // The message check ignores case, so SUCCESS or Success also pass; code 0 with any other
      // message still throws with code 0.
      if (code == 0 && "success".equalsIgnoreCase(message)) {
        JsonElement data = result.get("data");
        Gson gson = new Gson();
        hotManuals = gson.fromJson(data, (new HotManualsType()).getType());
      } else {
        message = "CloudGetHotManuals.getHotManuals() Error!Code: " + code + " message:" + message;
        Logger.log("CloudService", message);
        throw new StatusException(message, code);
      }
    }
    return hotManuals;
  }
}
