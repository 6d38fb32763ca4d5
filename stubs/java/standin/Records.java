/*
 * Stand-in data (not part of the app): the game records and videos that the stand-in server
 * (StandInServer) lists, searches and serves, read from stubs/data: sgf/<id>.sgf (the records,
 * UTF-8 on disk), index.txt (which site lists a record) and videos.txt (the Go-TV videos).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Records {

	static final class Record {
		String id, event, date, black, white, result, place, sgf;
		final Set<String> lists = new HashSet<String>();

		boolean finished() {
			return result.length() > 0;
		}

		/** "live" holds every unfinished game; china, korea and japan those played there. */
		boolean inLive(String type) {
			if (finished()) return false;
			if ("live".equals(type)) return true;
			String country = "china".equals(type) ? "中国" : "korea".equals(type) ? "韩国"
					: "japan".equals(type) ? "日本" : null;
			return country != null && place.startsWith(country);
		}

		/** The result as the Chinese sites show it: 黑中盘胜, 白胜2.5目. */
		String resultText() {
			if (!finished()) return "";
			String color = result.startsWith("B") ? "黑" : "白";
			String margin = result.substring(2);
			return "R".equals(margin) ? color + "中盘胜" : color + "胜" + margin + "目";
		}

		String winner() {
			return result.startsWith("B") ? black : white;
		}

		String loser() {
			return result.startsWith("B") ? white : black;
		}

		/** Winner, color and margin, then the loser: 陈思远执黑中盘胜金志勋, 陈思远执白2.5目胜山本健太. */
		String outcomeTitle() {
			String margin = result.substring(2);
			return winner() + "执" + (result.startsWith("B") ? "黑" : "白")
					+ ("R".equals(margin) ? "中盘" : margin + "目") + "胜" + loser();
		}

		/**
		 * Each word of the keyword matches the players or the event (the title); with comments, also
		 * their text. No word matches all.
		 */
		boolean matches(String keyword, boolean comments) {
			if (keyword == null) return true;
			for (String word : keyword.trim().split("\\s+")) {
				if (!(black.contains(word) || white.contains(word) || event.contains(word)
						|| (comments && commentText().contains(word)))) return false;
			}
			return true;
		}

		String commentText() {
			StringBuilder sb = new StringBuilder();
			Matcher m = Pattern.compile("C\\[(.*?)\\]").matcher(sgf);
			while (m.find()) sb.append(m.group(1)).append('\n');
			return sb.toString();
		}

		/** The main line's moves as {color, x, y} (color 1 black, 2 white). */
		List<int[]> moves() {
			List<int[]> moves = new ArrayList<int[]>();
			int depth = 0;
			Matcher m = Pattern.compile("[()]|;([BW])\\[([a-s]{2})?\\]").matcher(sgf);
			while (m.find()) {
				String t = m.group();
				// the first branch of a variation is the main line: stop at the second one
				if (t.equals("(")) { if (++depth > 2) break; continue; }
				if (t.equals(")")) { if (--depth == 1) break; continue; }
				if (m.group(2) == null) continue;
				moves.add(new int[] { "B".equals(m.group(1)) ? 1 : 2, m.group(2).charAt(0) - 'a',
						m.group(2).charAt(1) - 'a' });
			}
			return moves;
		}
	}

	static final class Video {
		String id, kind, title, watchCount;
	}

	final List<Record> records = new ArrayList<Record>();
	final List<Video> videos = new ArrayList<Video>();

	Records(File dir) throws IOException {
		Map<String, Record> byId = new LinkedHashMap<String, Record>();
		File[] files = new File(dir, "sgf").listFiles();
		Arrays.sort(files);
		for (File f : files) {
			Record r = new Record();
			r.id = f.getName().replace(".sgf", "");
			r.sgf = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
			r.event = prop(r.sgf, "EV");
			r.date = prop(r.sgf, "DT");
			r.black = prop(r.sgf, "PB");
			r.white = prop(r.sgf, "PW");
			r.result = prop(r.sgf, "RE");
			r.place = prop(r.sgf, "PC");
			byId.put(r.id, r);
		}
		for (String line : lines(new File(dir, "index.txt"))) {
			String[] parts = line.split("\\s+");
			Record r = byId.get(parts[0]);
			if (r != null) r.lists.addAll(Arrays.asList(parts).subList(1, parts.length));
		}
		records.addAll(byId.values());
		// newest first, as the sites list them
		Collections.sort(records, (a, b) -> a.date.equals(b.date) ? a.id.compareTo(b.id) : b.date.compareTo(a.date));
		for (String line : lines(new File(dir, "videos.txt"))) {
			String[] parts = line.split("\\s+", 4);
			Video v = new Video();
			v.id = parts[0];
			v.kind = parts[1];
			v.watchCount = parts[2];
			v.title = parts[3];
			videos.add(v);
		}
	}

	Record get(String id) {
		for (Record r : records) if (r.id.equals(id)) return r;
		return null;
	}

	List<Record> inList(String list) {
		List<Record> out = new ArrayList<Record>();
		for (Record r : records) if (r.lists.contains(list)) out.add(r);
		return out;
	}

	List<Record> search(String keyword, boolean comments) {
		List<Record> out = new ArrayList<Record>();
		for (Record r : records) if (r.finished() && r.matches(keyword, comments)) out.add(r);
		return out;
	}

	/** Page index counted from 0; past the end an empty page. */
	static <T> List<T> page(List<T> all, int index, int size) {
		int from = Math.max(0, index) * size;
		return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
	}

	/**
	 * Records whose main line reaches a position holding every given black, white and empty
	 * point (SGF coordinates, e.g. "pdqf"); each match as {record, move number}.
	 */
	List<Object[]> shapeSearch(String black, String white, String empty) {
		List<Object[]> out = new ArrayList<Object[]>();
		for (Record r : records) {
			int[][] board = new int[19][19];
			int n = 0;
			if (holds(board, black, white, empty)) { out.add(new Object[] { r, n }); continue; }
			for (int[] mv : r.moves()) {
				play(board, mv[0], mv[1], mv[2]);
				n++;
				if (holds(board, black, white, empty)) { out.add(new Object[] { r, n }); break; }
			}
		}
		return out;
	}

	private static boolean holds(int[][] board, String black, String white, String empty) {
		if (black.length() + white.length() == 0) return false;
		return all(board, black, 1) && all(board, white, 2) && all(board, empty, 0);
	}

	private static boolean all(int[][] board, String points, int color) {
		for (int i = 0; i + 1 < points.length(); i += 2) {
			int x = points.charAt(i) - 'a', y = points.charAt(i + 1) - 'a';
			if (x < 0 || x > 18 || y < 0 || y > 18 || board[x][y] != color) return false;
		}
		return true;
	}

	private static void play(int[][] board, int color, int x, int y) {
		if (x > 18 || y > 18) return;
		board[x][y] = color;
		int[][] around = { { x - 1, y }, { x + 1, y }, { x, y - 1 }, { x, y + 1 } };
		for (int[] p : around) {
			if (inside(p[0], p[1]) && board[p[0]][p[1]] == 3 - color) removeIfDead(board, p[0], p[1]);
		}
		removeIfDead(board, x, y);
	}

	private static boolean inside(int x, int y) {
		return x >= 0 && x < 19 && y >= 0 && y < 19;
	}

	private static void removeIfDead(int[][] board, int x, int y) {
		int color = board[x][y];
		List<int[]> group = new ArrayList<int[]>();
		boolean[][] seen = new boolean[19][19];
		group.add(new int[] { x, y });
		seen[x][y] = true;
		for (int i = 0; i < group.size(); i++) {
			int[] s = group.get(i);
			int[][] around = { { s[0] - 1, s[1] }, { s[0] + 1, s[1] }, { s[0], s[1] - 1 }, { s[0], s[1] + 1 } };
			for (int[] p : around) {
				if (!inside(p[0], p[1]) || seen[p[0]][p[1]]) continue;
				if (board[p[0]][p[1]] == 0) return;
				if (board[p[0]][p[1]] == color) { seen[p[0]][p[1]] = true; group.add(p); }
			}
		}
		for (int[] s : group) board[s[0]][s[1]] = 0;
	}

	private static String prop(String sgf, String name) {
		Matcher m = Pattern.compile("\\b" + name + "\\[(.*?)\\]").matcher(sgf);
		return m.find() ? m.group(1) : "";
	}

	private static List<String> lines(File f) throws IOException {
		List<String> out = new ArrayList<String>();
		for (String l : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			if (l.trim().length() > 0 && !l.startsWith("#")) out.add(l.trim());
		}
		return out;
	}
}
