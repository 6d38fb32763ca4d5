/*
 * Captures the generic type List of string-keyed string maps for Gson deserialization.
 */
package com.b.a.cloud;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

final class HotKeywordsType extends TypeToken<List<Map<String, String>>> {
}
