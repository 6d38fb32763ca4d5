/*
 * Fetches the video list for a numeric category: the kind is sent as its decimal string under the
 * type key, together with CloudConfig's common parameters, and a successful reply's data array
 * becomes a list of string maps while any other status is logged and thrown as StatusException.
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

/**
 * 云服务，从服务器获取围棋视频列表
 */
public final class CloudWeiQiTVVideos {
  /**
   * 获取围棋视频列表
   * @param kind 视频分类代码
   * @return 围棋视频列表
   * @throws StatusException
   */
  public static List<Map<String, String>> getWeiQiTVVideos(int kind) throws StatusException {
    List<Map<String, String>> videoList = null;
    Map<String, String> params = new HashMap<String, String>();
    // Concatenating with an empty string turns, for example, 3 into "3", since every parameter
    // value is a string.
    params.put("type", kind + "");
    CloudConfig.addCommonParams(params);
    JsonObject result = CloudApi.request(CloudApi.WEIQI_TV_VIDEOS, params);
    if (result != null) {
      int code = result.get("code").getAsInt();
      String message = result.get("message").getAsString();
      if (code == 0 && "success".equalsIgnoreCase(message)) {
        JsonElement data = result.get("data");
        Gson gson = new Gson();
        videoList = gson.fromJson(data, (new WeiQiTVVideosType()).getType());
      } else {
        // 失败，记录异常
        message = "CloudGetWeiQiTVVideos.getWeiQiTVVideos() Error!Code: " + code + " message:" + message;
        Logger.log("CloudService", message);
        // The exception carries the server's code.
        throw new StatusException(message, code);
      }
    }
    return videoList;
  }
}
