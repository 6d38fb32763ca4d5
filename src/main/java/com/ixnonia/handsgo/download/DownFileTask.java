/*
 * Downloads one URL into a local file in the background, resuming from the bytes already on disk.
 * doInBackground calls download until it succeeds, is cancelled or runs out of retries. download
 * opens a connection through a WAP gateway, the system proxy or directly, then asks for the rest
 * of the file with a Range header. writeToFile appends the body and publishes progress to the
 * listeners. The finished DownloadEvent goes to the ResultListener.
 */
package com.ixnonia.handsgo.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.download.IDownFileProgressListener;
import com.ixnonia.handsgo.net.ConnectionType;
import com.ixnonia.handsgo.net.HttpUtil;
import com.ixnonia.handsgo.util.FileUtils;
import com.ixnonia.handsgo.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 下载文件的异步任务
 * 
 */
public final class DownFileTask extends AbsDownAsyncTask {
	/**
	 * Each listener receives (downloadedSize, totalSize) in onProgressUpdate.
	 */
	protected ArrayList<IDownFileProgressListener> progressListeners = new ArrayList<IDownFileProgressListener>();

	protected String url;

	protected String filePath;

	protected ResultListener callback;

	/**
	 * One event is reused for the whole task; doInBackground sets its state to 0 on success and -1
	 * on failure.
	 */
	protected DownloadEvent result = new DownloadEvent(this);

	protected long totalSize = 0;

	/**
	 * Both sizes are byte counts, written on the worker thread and read back by the getters.
	 */
	protected long downloadedSize = 0;

	/**
	 * Shared by every download call, including the recursive one, so all attempts count against
	 * the same limit.
	 */
	protected int retryCount = 0;

	public DownFileTask(String url, String filePath) {
		this.url = url;
		this.filePath = filePath;
	}

	/**
	 * Appends the stream to the file in 8 KB chunks, flushing each chunk and publishing progress
	 * after it; returns false when storage becomes unwritable or closing the file fails.
	 */
	private boolean writeToFile(InputStream in, String filePath) {
		boolean isDone = false;
		FileOutputStream out = null;
		try {
			byte[] buf = new byte[1024 * 8];
			int c = 0;
			// Append mode puts new bytes after the part saved by an earlier attempt, which matches
			// the Range offset.
			out = new FileOutputStream(filePath, true);
			while ((c = in.read(buf, 0, buf.length)) != -1) {
				if (isCancelled()) {
					break;
				}
				if (FileUtils.isStorageWritable()) {
					out.write(buf, 0, c);
					out.flush();
					downloadedSize += c;

					// Keeps total at least equal to downloaded, since totalSize stays 0 when the
					// server sends no Content-Range.
					if (totalSize < downloadedSize) {
						totalSize = downloadedSize;
					}
					publishProgress(downloadedSize, totalSize);
				} else {
					return false;
				}
			}
			isDone = true;
		} catch (
				Exception e
				) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					isDone = false;
				}
			}
		}
		return isDone;
	}

	/**
	 * Makes one attempt to fetch the file from the byte offset already on disk.
	 */
	private boolean download(String durl, String filePath) {
		Logger.log("DownFileTask", "downloadFileFromUrl : " + durl
				+ " filePath：" + filePath);
		retryCount++;
		// The counter rises before the check, so the third call returns at once: calls 1 and 2
		// connect, and call 3 returns false.
		if (retryCount >= 3) {
			return false;
		}
		boolean isDone = false;
		URL url = null;
		// 创建连接
		HttpURLConnection connection = null;
		try {
			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				// The existing file length becomes the resume offset.
				downloadedSize = file.length();//第一次的下载文件大小可能不为0
				Logger.log("DownFileTask", "已经下载的文件大小：" + downloadedSize);
			} else {
				downloadedSize = 0;
				Logger.log("DownFileTask", "未下载过，开始下载");
				file.createNewFile();


			}
			url = new URL(durl);
			// 判断wap网关，并修改
			Context context =  HandsGoApplication.getContext();
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Only non-WiFi networks whose extra info names one of the three listed WAP access
			// points take the gateway path.
			boolean isWap = false;
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				if (info.getType() != ConnectivityManager.TYPE_WIFI) {
					String net = info.getExtraInfo();
					if (net != null && !net.equals("")) {
						if (net.equals("cmwap") || net.equals("uniwap")
								|| net.equals("3gwap")) {
							isWap = true;
						}
					}
				}
			}
			if (isWap) {
				String s = url.toString();
				int uidx = s.startsWith("https") ? 8 : 7;

				String online = null;
				String conString = null;
				URL urlnew = null;
				if (uidx == 7) {
					conString = "http://10.0.0.172";
					int opos = s.indexOf('/', 7);
					online = s.substring(7, opos);
					conString += s.substring(opos);
					urlnew = new URL(conString.toString());
					connection = (HttpURLConnection) urlnew.openConnection();
					connection.setRequestProperty("X-Online-Host", online);
				} else {
					connection = (HttpURLConnection) url.openConnection();
				}
			} else {
				// On WiFi the pair "" and "-1" means no proxy; otherwise the system default proxy
				// host and port are used.
				Object[] proxyInfo = HttpUtil.getNetworkType(context) == ConnectionType.WIFI ? new String[]{
						"", "-1"} : new String[]{Proxy.getDefaultHost(),
								"" + Proxy.getDefaultPort()};
				String host = (String) proxyInfo[0];
				int port = Integer.parseInt((String) proxyInfo[1]);
				if (host == null || host.length() == 0 || port == -1) {
					connection = (HttpURLConnection) url.openConnection();
				} else {
					java.net.Proxy proxy = new java.net.Proxy(
							java.net.Proxy.Type.HTTP,
							new InetSocketAddress(host, port));
					connection = (HttpURLConnection) url
							.openConnection(proxy);
				}
			}
			connection.setDoInput(true);
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Accept", "*, */*");
			connection.setRequestProperty("accept-charset", "utf-8");
			connection.setRequestMethod("GET");
			// 从已下载的位置继续下载
			connection.setRequestProperty("RANGE", "bytes=" + downloadedSize
					+ "-");
			// 建立连接
			connection.connect();
			InputStream input = null;
			try {
				int code = connection.getResponseCode();
				Logger.log("DownFileTask", "code:" + code);
				// A 416 response is accepted too, because a file that is already complete asks for
				// a range past its end.
				if (code == HttpURLConnection.HTTP_OK
						|| code == HttpURLConnection.HTTP_PARTIAL
						|| code == 416) {
					long content_range = 0;
					Map<String, List<String>> map;
					// getHeaderField matches the name in any case, as servers spell it in
					// several ways.
					String range = connection.getHeaderField("Content-Range");
					if (range != null) {
						// The total follows the slash, e.g. "bytes 1000-4999/5000" gives 5000.
						content_range = Long.parseLong(range.substring(range.indexOf('/') + 1));
					}
					Logger.log("DownFileTask", "Content Range:" + content_range);
					long content_length = 0;
					map = connection.getHeaderFields();
					if (map != null) {
						List<String> header_value = map.get("Content-Length");
						if (header_value != null) {
							String str = header_value.get(0);
							content_length = Long.parseLong(str.substring(str.indexOf('/') + 1));
						}
					}
					Logger.log("DownFileTask", "Content Length:" + content_length);
					// The total comes only from Content-Range; content_length is logged but not
					// used.
					totalSize = content_range;

					Logger.log("DownFileTask", "文件总大小:" + totalSize);
					// A local file longer than the total is deleted, and the download starts again
					// through a recursive call that uses up one retry.
					if (downloadedSize > totalSize) {
						Logger.log("DownFileTask", "临时文件大小比文件总大小还大，删除重新下载");
						file.delete();
						return download(durl, filePath);
					} else if (downloadedSize == totalSize
							&& totalSize != 0) {
						// 当本地文件等于文件总长度时，不再重新下载
						Logger.log("DownFileTask", "临时文件大小与文件总大小相等，不重复下载");
						publishProgress(downloadedSize, totalSize);
						return true;
					}
					Logger.log("DownFileTask", "获取到文件流，开始写入文件");
					input = connection.getInputStream();
					return writeToFile(input, filePath);
				}
			} finally {
				if (null != input) {
					try {
						input.close();
					} catch (IOException e) {
						return isDone;
					}
				}
			}
		} catch (IOException e) {
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Reached when the status code is not accepted or an IOException occurs, and then returns
		// false.
		return isDone;
	}

	@Override
	protected final Object doInBackground() {
		boolean isSucess = false;
		while (isCancelled() == false && retryCount < 3) {
			if ((isSucess = download(url, filePath))) {
				Logger.log("DownFileTask", url + " 下载成功");
				break;
			} else {
				Logger.log("DownFileTask", url + " 下载失败:" + retryCount);
			}
		}
		if (isSucess) {
			result.setState(0);
		} else {
			result.setState(-1);
		}
		return result;
	}

	public final void setCallback(ResultListener callback) {
		this.callback = callback;
	}

	@Override
	protected final void onPostExecute(Object result) {
		DownloadEvent ret = (DownloadEvent) result;
		super.onPostExecute(ret);
		if (callback != null) {
			callback.onResult(ret);
		}
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		for (IDownFileProgressListener listener : progressListeners) {
			listener.onProgress((Long) values[0], (Long) values[1]);
		}
	}

	@Override
	protected final void onCancelled() {
		// Clearing the callback means a cancelled task reports no result through it.
		this.callback = null;

		super.onCancelled();
	}

	public final long getDownloadedSize() {
		return this.downloadedSize;
	}

	public final long getTotalSize() {
		return this.totalSize;
	}
}
