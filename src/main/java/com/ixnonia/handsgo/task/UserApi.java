/*
 * The account client: registers, logs in and out and changes the password on the sign-in service,
 * reads and posts comments on records, records viewed records, and loads the cloud's hot keywords
 * and live record lists. The one instance holds the logged-in user; every call but the first
 * hot-keyword read on the UI thread goes to the network and so runs off the UI thread.
 */
package com.ixnonia.handsgo.task;

import android.os.Looper;

import com.b.a.cloud.CloudApi;
import com.b.a.cloud.CloudConfig;
import com.b.a.cloud.CloudHotKeywords;
import com.b.a.cloud.CloudHotManuals;
import com.b.a.cloud.CloudHotManualsByStatus;
import com.b.a.error.StatusException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Comment;
import com.ixnonia.handsgo.model.HotKeyword;
import com.ixnonia.handsgo.model.User;
import com.ixnonia.handsgo.util.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class UserApi {
	private static final String REGISTER = "user/register";
	private static final String LOGIN = "user/login";
	private static final String CHANGE_PASSWORD = "user/change_password";
	private static final String COMMENTS = "comment/list";
	private static final String ADD_COMMENT = "comment/add";
	private static final String SAVE_MANUAL = "manual/save";

	private static final UserApi instance = new UserApi();

	private User currentUser;
	private final HashMap<String, ArrayList<HotKeyword>> hotKeywords = new HashMap<String, ArrayList<HotKeyword>>();
	/** Types whose manual list is being loaded. */
	private final HashSet<String> loading = new HashSet<String>();

	public static UserApi getInstance() {
		return instance;
	}

	/** 0 registered, 1004 nickname taken, another code any other failure (-1 no reply). */
	public static int register(String account, String password, String deviceId, String nickname, String gender) {
		JsonObject result = CloudApi.request(REGISTER, params("account", account, "password", password,
				"deviceId", deviceId, "nickname", nickname, "gender", gender));
		return result == null ? -1 : result.get("code").getAsInt();
	}

	/** The user, also kept as the current one with the name and password stored; null on failure. */
	public User login(String username, String password) {
		JsonObject result = CloudApi.request(LOGIN, params("account", username, "password", password));
		if (result == null || result.get("code").getAsInt() != 0) {
			return null;
		}
		JsonObject data = result.getAsJsonObject("data");
		User user = new User();
		user.setId(data.get("id").getAsInt());
		user.setName(data.get("name").getAsString());
		user.setGender(data.get("gender").getAsInt());
		user.setPassword(password);
		currentUser = user;
		Prefs.setAccount(HandsGoApplication.getContext(), username, password);
		return user;
	}

	public void logout() {
		currentUser = null;
	}

	public boolean isLoggedIn() {
		return currentUser != null;
	}

	public User getCurrentUser() {
		return currentUser;
	}

	/** 0 changed (the stored password follows), 1005 wrong old password, another code any other failure. */
	public int changePassword(String name, String oldPassword, String newPassword) {
		JsonObject result = CloudApi.request(CHANGE_PASSWORD, params("name", name, "oldPassword", oldPassword,
				"newPassword", newPassword));
		int code = result == null ? -1 : result.get("code").getAsInt();
		if (code == 0) {
			if (currentUser != null && name.equals(currentUser.getName())) {
				currentUser.setPassword(newPassword);
			}
			if (name.equals(Prefs.getUsername(HandsGoApplication.getContext()))) {
				Prefs.setAccount(HandsGoApplication.getContext(), name, newPassword);
			}
		}
		return code;
	}

	/** The record's comments, oldest first; null when they could not be read. */
	public ArrayList<Comment> getComments(String sgfUrl) {
		JsonObject result = CloudApi.request(COMMENTS, params("sgf", sgfUrl));
		if (result == null || result.get("code").getAsInt() != 0) {
			return null;
		}
		ArrayList<Comment> comments = new ArrayList<Comment>();
		for (JsonElement element : result.getAsJsonArray("data")) {
			JsonObject item = element.getAsJsonObject();
			Comment comment = new Comment();
			comment.setUserId(item.get("userId").getAsInt());
			comment.setUserName(item.get("userName").getAsString());
			comment.setComment(item.get("comment").getAsString());
			comment.setCommentSgf(item.get("commentSgf").getAsString());
			comment.setTime(item.get("time").getAsString());
			comments.add(comment);
		}
		return comments;
	}

	public boolean submitComment(Comment comment) {
		JsonObject result = CloudApi.request(ADD_COMMENT, params("sgf", comment.getCommentSgf(),
				"userId", String.valueOf(comment.getUserId()), "userName", comment.getUserName(),
				"comment", comment.getComment()));
		return result != null && result.get("code").getAsInt() == 0;
	}

	/**
	 * On the UI thread the keywords already loaded (maybe none); elsewhere fetched from the cloud,
	 * falling back to those loaded when the fetch fails.
	 */
	public ArrayList<HotKeyword> getHotKeywords(String type) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			try {
				List<Map<String, String>> list = CloudHotKeywords.getHotKeywords(type);
				if (list != null) {
					ArrayList<HotKeyword> keywords = new ArrayList<HotKeyword>();
					for (Map<String, String> map : list) {
						HotKeyword keyword = new HotKeyword();
						keyword.setKeywordId(map.get("keywordId"));
						keyword.setKeyword(map.get("keyword"));
						keyword.setCount(map.get("count"));
						keyword.setType(map.get("type"));
						keywords.add(keyword);
					}
					synchronized (hotKeywords) {
						hotKeywords.put(type, keywords);
					}
				}
			} catch (StatusException e) {
				e.printStackTrace();
			}
		}
		synchronized (hotKeywords) {
			ArrayList<HotKeyword> keywords = hotKeywords.get(type);
			return keywords == null ? new ArrayList<HotKeyword>() : new ArrayList<HotKeyword>(keywords);
		}
	}

	public boolean hasHotKeywords(String type) {
		synchronized (hotKeywords) {
			return hotKeywords.containsKey(type) && !hotKeywords.get(type).isEmpty();
		}
	}

	/** Tells the service that the record was viewed. */
	public void saveManual(ChessManual manual) {
		CloudApi.request(SAVE_MANUAL, params("sgfUrl", manual.getSgfUrl(), "blackName", manual.getBlackName(),
				"whiteName", manual.getWhiteName(), "matchName", manual.getMatchName()));
	}

	/** Whether the list of this type ("live", "china", "korea", "japan") is being loaded. */
	public boolean isLoading(String type) {
		synchronized (loading) {
			return loading.contains(type);
		}
	}

	/** The cloud's list of games in progress of this type. */
	public ArrayList<ChessManual> loadManuals(String type) throws IOException {
		synchronized (loading) {
			loading.add(type);
		}
		try {
			// The hot records have their own cloud list; the live lists are hot records by status.
			List<Map<String, String>> list = "hot".equals(type) ? CloudHotManuals.getHotManuals()
					: CloudHotManualsByStatus.getHotManualsByStatus(type);
			if (list == null) {
				throw new IOException("no reply for " + type);
			}
			ArrayList<ChessManual> manuals = new ArrayList<ChessManual>();
			for (Map<String, String> map : list) {
				ChessManual manual = new ChessManual();
				manual.setSgfUrl(map.get("sgfUrl"));
				manual.setBlackName(map.get("blackName"));
				manual.setWhiteName(map.get("whiteName"));
				manual.setMatchName(map.get("matchName"));
				manual.setMatchResult(map.get("matchResult"));
				manual.setMatchTime(map.get("matchTime"));
				manual.setCharset(map.get("charset"));
				manuals.add(manual);
			}
			return manuals;
		} catch (StatusException e) {
			throw new IOException(e.getMessage());
		} finally {
			synchronized (loading) {
				loading.remove(type);
			}
		}
	}

	private static Map<String, String> params(String... pairs) {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		CloudConfig.addCommonParams(params);
		return params;
	}
}
