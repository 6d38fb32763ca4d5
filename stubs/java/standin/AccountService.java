/*
 * Stand-in for a sign-in service (not part of the app): the account and comment API that the app's
 * UserApi calls, served by StandInServer on its cloud host (POST form, JSON replies
 * {"code":..,"message":..,"data":..}). It keeps accounts, comments and viewed records in memory
 * only, so every start begins empty:
 *   /user/register        account, password, deviceId, nickname, gender -> 0, 1003 account taken,
 *                         1004 nickname taken, 1001 a field missing
 *   /user/login           account, password -> data {id, name, nickname, gender}, or 1002
 *   /user/change_password name, oldPassword, newPassword -> 0, 1005 wrong old password, 1006 no such user
 *   /comment/list         sgf -> data [{id, userId, userName, comment, commentSgf, time}] oldest first
 *   /comment/add          sgf, userId, userName, comment -> 0, or 1007 no such user
 *   /manual/save          sgfUrl -> 0 (counts the record as viewed; the hot list puts the most viewed first)
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountService {
	private static final class Account {
		int id;
		String name, password, nickname, gender, deviceId;
	}

	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final List<String[]> comments = new ArrayList<String[]>();
	private final Map<String, Integer> views = new HashMap<String, Integer>();

	/** The reply for an account path, or null when the path is not one of them. */
	synchronized StandInServer.Reply handle(String path, Map<String, String> p) {
		switch (path) {
		case "/user/register": {
			String account = p.get("account"), nickname = p.get("nickname");
			if (empty(account) || empty(p.get("password")) || empty(nickname)) return error(1001, "missing field");
			if (accounts.containsKey(account)) return error(1003, "account taken");
			for (Account a : accounts.values()) {
				if (a.nickname.equals(nickname)) return error(1004, "nickname taken");
			}
			Account a = new Account();
			a.id = accounts.size() + 1;
			a.name = account;
			a.password = p.get("password");
			a.nickname = nickname;
			a.gender = "1".equals(p.get("gender")) ? "1" : "0";
			a.deviceId = p.get("deviceId");
			accounts.put(account, a);
			return StandInServer.Json.ok(user(a));
		}
		case "/user/login": {
			Account a = accounts.get(p.get("account"));
			if (a == null || !a.password.equals(p.get("password"))) return error(1002, "wrong account or password");
			return StandInServer.Json.ok(user(a));
		}
		case "/user/change_password": {
			Account a = accounts.get(p.get("name"));
			if (a == null) return error(1006, "no such user");
			if (!a.password.equals(p.get("oldPassword"))) return error(1005, "wrong old password");
			if (empty(p.get("newPassword"))) return error(1001, "missing field");
			a.password = p.get("newPassword");
			return StandInServer.Json.ok("{}");
		}
		case "/comment/list": {
			StringBuilder sb = new StringBuilder();
			for (String[] c : comments) {
				if (!c[4].equals(p.get("sgf"))) continue;
				if (sb.length() > 0) sb.append(',');
				sb.append("{\"id\":").append(c[0]).append(",\"userId\":").append(c[1]).append(",\"userName\":")
					.append(StandInServer.Json.str(c[2])).append(",\"comment\":").append(StandInServer.Json.str(c[3]))
					.append(",\"commentSgf\":").append(StandInServer.Json.str(c[4])).append(",\"time\":")
					.append(StandInServer.Json.str(c[5])).append('}');
			}
			return StandInServer.Json.ok("[" + sb + "]");
		}
		case "/comment/add": {
			Account author = null;
			for (Account a : accounts.values()) {
				if (String.valueOf(a.id).equals(p.get("userId"))) author = a;
			}
			if (author == null) return error(1007, "no such user");
			if (empty(p.get("sgf")) || empty(p.get("comment"))) return error(1001, "missing field");
			comments.add(new String[] { String.valueOf(comments.size() + 1), String.valueOf(author.id),
					author.name, p.get("comment"), p.get("sgf"),
					new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) });
			return StandInServer.Json.ok("{}");
		}
		case "/manual/save": {
			java.util.regex.Matcher id = java.util.regex.Pattern.compile("(\\d+)(\\.sgf)?$").matcher(
					empty(p.get("sgfUrl")) ? "" : p.get("sgfUrl"));
			if (!id.find()) return error(1001, "missing field");
			views.put(id.group(1), views(id.group(1)) + 1);
			return StandInServer.Json.ok("{\"views\":" + views(id.group(1)) + "}");
		}
		default:
			return null;
		}
	}

	/** How often the record with this id was viewed. */
	synchronized int views(String id) {
		return views.containsKey(id) ? views.get(id) : 0;
	}

	private static String user(Account a) {
		return "{\"id\":" + a.id + ",\"name\":" + StandInServer.Json.str(a.name) + ",\"nickname\":"
				+ StandInServer.Json.str(a.nickname) + ",\"gender\":" + a.gender + "}";
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static StandInServer.Reply error(int code, String message) {
		return StandInServer.Json.error(code, message);
	}
}
