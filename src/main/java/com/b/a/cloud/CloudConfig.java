/*
 * Holds shared request parameters in static state and copies them into each outgoing parameter
 * map.
 */
package com.b.a.cloud;

import java.util.Map;

public final class CloudConfig {
  private static Map<String, String> commonParams;

  /**
   * 设置公共的参数,调用云服务接口时会自动加入该参数
   */
  public static void setCommonParams(Map<String, String> params) {
    commonParams = params;
  }

  public static void addCommonParams(Map<String, String> params) {
    // Common entries overwrite same-named keys.
    if (commonParams != null) {
      params.putAll(commonParams);
    }
  }
}
