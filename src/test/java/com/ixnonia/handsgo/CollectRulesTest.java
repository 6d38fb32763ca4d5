/*
 * Checks the rules for saved records under Robolectric: groups and their favorites in ChessDao,
 * the order of the viewing history, and background caching of SGF files through CacheManager. Each
 * test first marks ChessDao's caches stale, so data left by an earlier test is reloaded rather
 * than reused. The download tests run a CollectTestSupport server on loopback and report Wi-Fi.
 * They then call save and poll the main looper until the manual reports an online cache.
 */
package com.ixnonia.handsgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.sync.cache.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CollectRulesTest {
	/**
	 * A 56-byte ASCII record, so a character offset such as 20 is also the byte offset the server
	 * and the partial file use.
	 */
	static final String SGF = "(;GM[1]SZ[19]PB[Black]PW[White];B[pd];W[dp];B[pp];W[dd])";

	@Before
	public void setUp() throws Exception {
		CollectTestSupport.reloadStore();
	}

	/**
	 * Uses the URL as the match name too, so two records built here differ only by URL.
	 */
	static ChessManual manual(String url) {
		ChessManual cm = new ChessManual();
		cm.setSgfUrl(url);
		cm.setMatchName(url);
		return cm;
	}

	@Test
	public void groupIsInsertedOnceRenamedAndDeletedWithItsRecords() {
		Group group = new Group();
		group.setName("A");
		// The first save inserts the group and assigns a positive id. The second save of the same
		// object must keep that id, so it renames the group instead of adding another.
		assertTrue(ChessDao.saveGroup(group));
		int id = group.getId();
		assertTrue(id > 0);
		group.setName("B");
		assertTrue(ChessDao.saveGroup(group));
		assertEquals(id, group.getId());
		ChessManual cm = manual("http://127.0.0.1/a.sgf");
		cm.setGroupId(id);
		// The favorite is tied to the group only through its group id, set just above.
		ChessDao.saveFavorite(cm);

		assertEquals(1, ChessDao.getGroups().size());
		Group stored = ChessDao.getGroups().get(0);
		assertEquals("B", stored.getName());
		assertEquals(1, stored.getChessManuals().size());

		// Deleting the group must also drop its favorite, so both lists end empty.
		assertTrue(ChessDao.deleteGroup(stored));
		assertTrue(ChessDao.getGroups().isEmpty());
		assertTrue(ChessDao.getFavorites().isEmpty());
	}

	@Test
	public void historyListsTheLastViewedFirst() {
		ChessManual a = manual("http://127.0.0.1/a.sgf");
		ChessManual b = manual("http://127.0.0.1/b.sgf");
		// Viewing a again moves it to the front instead of adding a second entry, so the history
		// is a then b, two items.
		ChessDao.saveHistory(a);
		ChessDao.saveHistory(b);
		ChessDao.saveHistory(a);
		assertEquals(Arrays.asList(a, b), ChessDao.getHistory());
	}

	@Test
	public void downloadResumesFromThePartialFile() throws Exception {
		CollectTestSupport server = new CollectTestSupport();
		server.files.put("r.sgf", SGF);
		final ChessManual cm = manual(server.url("r.sgf"));
		new File(cm.getCacheTmpPath()).delete();
		// Leaves the first 20 bytes at the temporary path, like a download that stopped partway.
		FileOutputStream partial = new FileOutputStream(cm.getCacheTmpPath());
		partial.write(SGF.substring(0, 20).getBytes("UTF-8"));
		partial.close();
		// Both connectivity managers must report Wi-Fi before save queues the download.
		CollectTestSupport.setWifi();

		CacheManager.getInstance().save(cm);

		// Idles the main looper and polls for up to about 10 seconds until the background download
		// lands.
		assertTrue(CollectTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cm.haveOnlineCache();
			}
		}));
		server.stop();
		// The file is whole only if the 20 kept bytes were joined by the server's bytes from
		// offset 20. The server must also have seen exactly one ranged request, starting at byte
		// 20.
		assertEquals(SGF, new String(Files.readAllBytes(new File(cm.getCachePath()).toPath()), "UTF-8"));
		assertEquals(Arrays.asList("bytes=20-"), server.ranges);
	}

	@Test
	public void aFailedDownloadLetsTheNextOneRunAndIsRetriedInPlace() throws Exception {
		CollectTestSupport server = new CollectTestSupport();
		server.files.put("good.sgf", SGF);
		final ChessManual bad = manual(server.url("missing.sgf"));
		final ChessManual good = manual(server.url("good.sgf"));
		CollectTestSupport.setWifi();

		// The bad manual is queued first, so the good one finishing shows that a 404 does not hold
		// up the items behind it.
		CacheManager.getInstance().save(bad);
		CacheManager.getInstance().save(good);

		assertTrue(CollectTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return good.haveOnlineCache();
			}
		}));
		assertFalse(bad.haveOnlineCache());
		// Saved again once the server has it, the failed record is fetched by its own queue item.
		server.files.put("missing.sgf", SGF);
		CacheManager.getInstance().save(bad);
		assertTrue(CollectTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bad.haveOnlineCache();
			}
		}));
		server.stop();
		CacheManager.getInstance().remove(bad);
	}
}
