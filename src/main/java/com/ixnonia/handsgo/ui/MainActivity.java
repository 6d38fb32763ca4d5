/*
 * Home screen of the app, showing a tabbed action bar kept in step with a ViewPager, an options
 * menu that opens the other screens or a new-game dialog, and a double-press-to-exit Back key.
 * onCreate builds the pager first and then one tab per page, so tab and page indexes match. Tab
 * selection forwards the tab position to the pager, and page swipes go to MainPageChangeListener,
 * which is given the action bar. The push, feedback and update services start at creation, but
 * network work runs only when a connection is up. lastBackPressTime carries state from one Back
 * press to the next.
 */
package com.ixnonia.handsgo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.igexin.sdk.PushManager;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.download.NetworkMonitor;
import com.ixnonia.handsgo.ui.fileexplorer.FileExplorerActivity;
import com.ixnonia.handsgo.util.Logger;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 程序首页
 */
public class MainActivity extends BaseFragmentActivity implements
		TabListener {
	
	// 当前ViewPager
	private ViewPager viewPager;
	
	// 当前{@link viewPager}采用的适配器
	private MainPagerAdapter pagerAdapter;
	
	// 意见反馈
	private FeedbackAgent feedbackAgent;
	
	// 上次BACK键按下的时间
	private long lastBackPressTime = 0;

	/**
	 *  获取AvtivityTitle
	 */
	@Override
	public final String getPageName() {
		return "主界面";
	}
	
	/**
	 * 活动创建，初始化UI、友盟特性
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 运行开始时间
		long startTime = System.currentTimeMillis();

		// 初始化操作条
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		// Tabs added below are only shown as navigation in this mode, so it is set before the loop
		// adds them.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// 初始化ViewPager
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter is attached before the loop below, which makes one tab per page from
		// getCount() and getPageTitle(i), so tab i always matches page i; onTabSelected relies on
		// that match when it passes tab.getPosition() to the pager.
		viewPager.setAdapter(pagerAdapter);
		// The value passed is one less than the page count, for example 2 for three pages.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
		// 加入页面切换监听器
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this, actionBar));

		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			// 加入页面Tab
			actionBar.addTab(actionBar.newTab()
					.setText(pagerAdapter.getPageTitle(i))
					.setTabListener(this));

		}

		// 注册个推
		PushManager.getInstance().initialize(this.getApplicationContext());
		
		// Kept as a field because the feedback menu item later opens its screen through it, even
		// when the sync below was skipped while offline.
		feedbackAgent = new FeedbackAgent(this);
		// 检查当前网络是否已连接
		Context context = this;
		NetworkInfo.State connectedState = NetworkInfo.State.CONNECTED;
		// A missing active network counts as UNKNOWN, so with no network, or one not yet
		// CONNECTED, the feedback sync, the update check and MainStartupThread are all skipped for
		// this launch.
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// 软件有更新版本，友盟会自动提示用户
		if (connectedState.equals(activeNetworkInfo != null ? activeNetworkInfo.getState()
				: NetworkInfo.State.UNKNOWN)) {
			//友盟，同步意见反馈
			feedbackAgent.sync();
			// 友盟，检查更新与特性配置
			UmengUpdateAgent.update(this);
			// 启动后台任务
			new MainStartupThread(this).start();		
		}
		
		// 运行结束时间
		long finishTime = System.currentTimeMillis();
		// Elapsed time from just after setContentView to here, logged at error level.
		Logger.logError("MainActivity", "初始化耗时：" + (finishTime - startTime));
	}

	/**
	 * 创建采用的选项菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	/**
	 * 按键按下时
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Presses more than 2000 ms apart only show the hint and restart the window, and since
			// lastBackPressTime starts at 0 the first press always lands here. Example: a press at
			// t followed by one at t+1500 exits, but one at t+2500 shows the hint again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), R.string.BackTwoPress,
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				
				// 停止网络状态监听
				NetworkMonitor.getInstance().unregister();
				
				// 结束应用程序
				MainActivity.this.finish();
				// The network monitor is unregistered first, then the activity finishes and the
				// process ends, so this call does not return.
				System.exit(0);
			}
		} else {
			// Other keys, and Back events that are not ACTION_DOWN, get the default handling and
			// its result.
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * 选择选项菜单项目时
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each known item logs an analytics event and then opens its screen, while unknown IDs
		// fall through to default.
		switch (item.getItemId()) {

		case R.id.unfinished:
			Analytics.onEvent("大赛直播");
			Intent it_live = new Intent(this, LiveActivity.class);
			startActivity(it_live);
			break;

		case R.id.search:
			Analytics.onEvent("搜索棋谱");
			Intent it_search = new Intent(this, SearchActivity.class);
			startActivity(it_search);
			break;
			
		case R.id.wqtvzb:
			Analytics.onEvent("围棋TV");
			Intent it_tv = new Intent(this, WeiQiTVActivity.class);
			startActivity(it_tv);
			break;

		case R.id.collect:
			Analytics.onEvent("我的收藏");
			Intent it = new Intent(this, CollectActivity.class);
			startActivity(it);
			break;

		case R.id.history:
			Analytics.onEvent("历史记录");
			Intent it_history = new Intent(this, HistoryActivity.class);
			startActivity(it_history);
			break;

		case R.id.localSGF:
			Analytics.onEvent("本地棋谱");
			Intent it_explorer = new Intent(this, FileExplorerActivity.class);
			startActivity(it_explorer);
			break;

		case R.id.createGame:
			Analytics.onEvent("新建棋谱");
			LayoutInflater factory = LayoutInflater.from(this);
			View newGameView = factory.inflate(R.layout.dialog_new_manual_edt, null);
			final EditText gameName = (EditText) newGameView
					.findViewById(R.id.gameName);
			final EditText boardSizeInput = (EditText) newGameView
					.findViewById(R.id.whiteTeam);
			// Both fields are prefilled, so the dialog opens with a game name and the board size 19
			// (boardSizeInput is the field CreateGameDialogListener reads as the board size).
			boardSizeInput.setText("19");
			gameName.setText(R.string.new_game);
			// The OK button hands both EditText views to CreateGameDialogListener, which reads
			// them when pressed, and the cancel button has no listener, so it only closes the
			// dialog.
			AlertDialog.Builder createGameDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.creat_game_name)
					.setIcon(R.drawable.sgf_icon).setView(newGameView)
					.setPositiveButton(R.string.create_game_ok,
							new CreateGameDialogListener(MainActivity.this, boardSizeInput, gameName))
					.setNegativeButton(R.string.create_game_cancel, null);
			createGameDialog.show();
			break;

		case R.id.options:
			Analytics.onEvent("应用设置");
			Intent it_options = new Intent(this, OptionsActivity.class);
			startActivity(it_options);
			break;

		case R.id.feedback:
			Analytics.onEvent("意见反馈");
			feedbackAgent.startFeedbackActivity();
			break;

		default:
			break;
		}

		// Every item, handled or not, is still passed to the superclass, and its result is what
		// gets returned.
		return super.onOptionsItemSelected(item);
	}
 
	/**
	 * Tab重新选择时
	 */
	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
		// 空实现
	}

	/**
	 * Tab选择时
	 */
	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// 页面切换
		viewPager.setCurrentItem(tab.getPosition());
	}

	/**
	 * Tab取消选择时
	 */
	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
		// 空实现
	}

}
