/*
 * Sets up a screen for recording a new Go game. It reads a MatchInfo from the launching intent,
 * sizes a square board from the smaller screen dimension, and pages between the board layout and a
 * navigation view. Board touches are passed through playMove to the GoController, whose cursor
 * starts at the root node of a freshly made GoPatternGenerator. The options menu shares the board
 * as a PNG or writes the tree to an .sgf file, with the match details stored on the root node.
 * Almost all setup needs matchInfo at creation; without it, the views and generator stay null.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.BoardPagerAdapter;
import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.BoardListener;
import com.ixnonia.handsgo.controller.BoardView;
import com.ixnonia.handsgo.controller.GoController;
import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.SgfNode;
import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.model.MatchInfo;
import com.ixnonia.handsgo.ui.view.NavigationView;
import com.ixnonia.handsgo.util.FileNameUtils;
import com.ixnonia.handsgo.util.FileUtils;
import com.ixnonia.handsgo.util.Prefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class CreateActivity extends BaseActivity implements BoardListener {
	/**
	 * Match details from the launching intent, replaced when the info editor returns; share, save
	 * and most of onResume skip their work while this is null.
	 */
	private MatchInfo matchInfo;
	private Board boardModel;
	GoController gameController = new GoController();
	BoardView boardView;
	private TextView blackNameView;
	private TextView whiteNameView;
	NavigationView navigationView;

	private PowerManager.WakeLock wakeLock;
	private View backgroundView;
	private RelativeLayout boardOverlayLayout;
	/**
	 * Side of the square board in pixels, the smaller of the screen width and height; onResume
	 * reuses it to resize the pager.
	 */
	private int boardPixelSize;
	Button branchButton;

	/**
	 * 棋谱分页
	 */
	private ViewPager viewPager; // 切换页卡
	private BoardPagerAdapter pagerAdapter;
	private RadioGroup radioGroup;
	/**
	 * SgfGame
	 */
	private GoPatternGenerator sgfGame;

	@Override
	public final String getPageName() {
		return "新建棋谱界面";
	}

	@Override
	public final void playMove(int x, int y) {
		// Forwards the move coordinates straight to the controller's touch handling, the same
		// entry point the board touch listener is built around.
		gameController.onTouch(x, y);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any request returning RESULT_OK with a MatchInfo under
		// extra_match_info replaces the current one; a null extra keeps the old info.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Bundle bundle = data.getExtras();
			MatchInfo obj = (MatchInfo) bundle.getSerializable("extra_match_info");
			if (obj != null) {
				matchInfo = obj;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create);

		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// Created here, acquired in onResume and released in onPause, so the screen stays fully
		// awake only while this activity is in front.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		// 获取Extra内容
		Intent intent = getIntent();
		if (intent != null) {
			// The launch key is EXTRA_INFO, unlike extra_match_info used with the info editor.
			matchInfo = (MatchInfo) intent.getSerializableExtra("EXTRA_INFO");
		}

		// Everything in this block needs matchInfo; without it, the layout shows only its inflated
		// views and fields such as boardView and viewPager stay null.
		if (matchInfo != null) {
			final ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);

			final String gameName = matchInfo.getGameName();
			if (!TextUtils.isEmpty(gameName)) {
				actionBar.setTitle(gameName);
			} else {
				actionBar.setTitle(matchInfo.getMatchName());
			}

			viewPager = (ViewPager) findViewById(R.id.viewpager);
			radioGroup = (RadioGroup) findViewById(R.id.radio_group);
			radioGroup.setOnCheckedChangeListener(new CreateStoneTypeListener(this));

			int boardSize = matchInfo.getBoardSize();

			// 棋盘边距一般为半格
			final DisplayMetrics dm = getResources().getDisplayMetrics();
			boardPixelSize = Math.min(dm.widthPixels, dm.heightPixels);
			// The board is split into boardSize + 1 cells so half a cell is left on each side; for
			// a 1080 px screen and a 19 board, 1080 / 20 = 54 px per cell with a 27 px margin.
			int cellWidth = Math.round((boardPixelSize * 1.0f) / (boardSize + 1));

			boardModel = new Board(boardSize);
			// Half a cell is passed as both offsets, giving the half-cell margin computed above.
			boardView = new BoardView(this, boardModel, cellWidth, cellWidth / 2, cellWidth / 2);
			boardView.setFocusable(true);
			boardView.setClickable(true);
			boardView.setFocusableInTouchMode(true);
			boardView.setOnTouchListener(new BoardTouchListener(this));
			boardView.setBoardListener(this);

			LinearLayout boardLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_board, null);
			boardLayout.addView(boardView);
			boardOverlayLayout = (RelativeLayout) boardLayout.findViewById(R.id.layout_board_overlay);
			// Overlay visibility follows the saved preference; onResume applies it again in case
			// it changed in the options screen.
			if (Prefs.isBoardInfoOn(this)) {
				boardOverlayLayout.setVisibility(View.VISIBLE);
			} else {
				boardOverlayLayout.setVisibility(View.GONE);
			}
			boardOverlayLayout.setOnClickListener(new CreateBoardClickListener(this));
			// 用户名

			blackNameView = (TextView) boardLayout.findViewById(R.id.tv_black_name);
			whiteNameView = (TextView) boardLayout.findViewById(R.id.tv_white_name);

			// 设置Info
			blackNameView.setText(matchInfo.getBlackName());
			whiteNameView.setText(matchInfo.getWhiteName());

			navigationView = new NavigationView(this);
			navigationView.setNavigator(gameController);
			pagerAdapter = new BoardPagerAdapter();
			pagerAdapter.addView(boardLayout);
			pagerAdapter.addView(navigationView);
			viewPager.setAdapter(pagerAdapter);
			backgroundView = findViewById(R.id.layout_board);
			backgroundView.setBackgroundColor(Prefs.getBackgroundColor(this));

			int viewWidth = boardPixelSize;
			int viewHeight = boardPixelSize;
			// The pager grows by the overlay height when the overlay is shown, so the board itself
			// stays boardPixelSize square, e.g. 1080 wide by 1080 plus the overlay high.
			if (Prefs.isBoardInfoOn(this)) {
				viewHeight += getResources().getDimensionPixelSize(R.dimen.board_overlay_height);
			}
			LayoutParams params = new LayoutParams(viewWidth, viewHeight);
			params.gravity = Gravity.CENTER;
			viewPager.setLayoutParams(params);

			gameController.setBoard(boardModel);
			gameController.setBoardSize(boardSize);
			gameController.setListener(new CreateBoardRefreshListener(this));
			// 创建新的棋谱
			GoPatternOption sgfOption = new GoPatternOption(1);
			sgfGame = new GoPatternGenerator(sgfOption);
			gameController.setCursor(sgfGame.getRootNode());
			gameController.refreshAll();
			gameController.setMode(3);

			branchButton = (Button) findViewById(R.id.btn_branch);
			branchButton.setOnClickListener(new CreateSwitchBranchClickListener(this));

			findViewById(R.id.btn_undo).setOnClickListener(new CreateUndoClickListener(this));

			findViewById(R.id.btn_next).setOnClickListener(new CreateNextMoveClickListener(this));

			findViewById(R.id.btn_prev).setOnClickListener(new CreatePrevMoveClickListener(this));

			findViewById(R.id.btn_forward).setOnClickListener(new CreateForwardClickListener(this));

			findViewById(R.id.btn_pause).setOnClickListener(new CreateFastBackClickListener(this));

			findViewById(R.id.btn_resume).setOnClickListener(new CreateOpenClickListener(this));

			findViewById(R.id.btn_undo_all).setOnClickListener(new CreateEndClickListener(this));

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.create, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case breaks to the final super call, so the superclass still sees every item.
		switch (item.getItemId()) {
		case R.id.action_options:
			Analytics.logEvent("应用设置");
			final Intent settingsIntent = new Intent(this, OptionsActivity.class);
			startActivity(settingsIntent);
			break;
		case R.id.action_edit_match_info:
			editMatchInfo();
			break;
		case R.id.action_share:
			if (matchInfo != null) {
				Analytics.logShareEvent("分享棋谱");

				// Destroying the cache before enabling it makes getDrawingCache render the board
				// as it is now, not an earlier position.
				boardView.destroyDrawingCache();
				boardView.setDrawingCacheEnabled(true);
				// 保存Bitmap
				Bitmap bitmap = Bitmap.createBitmap(boardView.getDrawingCache());
				if (bitmap != null && !bitmap.isRecycled()) {
					// The image is named by the current time in milliseconds, so each share writes
					// a new file in directory 1.
					final File file = new File(FileUtils.getDirectory(1), System.currentTimeMillis() + ".png");
					FileOutputStream fileOutputStream = null;
					boolean written = false;
					try {
						fileOutputStream = new FileOutputStream(file);
						// compress returns false if writing fails, which stops the share below;
						// the quality value has no effect on PNG, which is lossless.
						written = bitmap.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream);
						fileOutputStream.flush();

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// The stream is closed in finally, so it is released even when compress or
						// flush throws.
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

					// The share intent is sent only when the image was written.
					if (written) {
						try {
							// The chooser offers apps that take an image stream, with text made
							// from the match name and both player names.
							final Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent.setType("image/*"); // 分享文件
							shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
							final StringBuilder extraText = new StringBuilder();
							extraText.append(matchInfo.getMatchName()).append(" ").append(matchInfo.getBlackName())
									.append("vs").append(matchInfo.getWhiteName())
									.append("( @掌中围棋，与您分享精彩棋谱！http://www.appchina.com/app/com.ixnonia.handsgo/ )");
							shareIntent.putExtra(Intent.EXTRA_TEXT, extraText.toString());
							startActivity(Intent.createChooser(shareIntent, getTitle()));
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				}

			}
			break;
		case R.id.action_save:
			Analytics.logEvent("保存棋谱");
			// Without match info there is no record to save, as in the share branch above.
			if (matchInfo == null) {
				break;
			}
			// 保存棋谱
			PrintWriter txtOutput = null;
			try {
				// The file name comes from the game name.
				final File file = new File(FileUtils.getDirectory(7) + "/"
						+ FileNameUtils.sanitizeFileName(matchInfo.getGameName()) + ".sgf");
				txtOutput = new PrintWriter(file);
				// 导出Sgf棋谱
				if (sgfGame != null) {
					SgfNode root = sgfGame.getRootNode();
					MatchInfo mi = matchInfo;
					{
						// The properties are written from the current matchInfo on each save, so
						// edits made in the info editor show up in the next file.
						root.setProperty("AP", "掌中围棋:" + HandsGoApplication.getInstance().getString(R.string.api_key));
						root.setProperty("SZ", "" + mi.getBoardSize());
						root.setProperty("GM", "1");
						root.setProperty("PW", mi.getWhiteName());
						root.setProperty("PB", mi.getBlackName());
						root.setProperty("WT", mi.getWhiteTeam());
						root.setProperty("WR", mi.getWhiteRank());
						root.setProperty("BT", mi.getBlackTeam());
						root.setProperty("BR", mi.getBlackRank());
						root.setProperty("DT", mi.getDate());
						root.setProperty("EV", mi.getMatchName());
						root.setProperty("PC", mi.getPlace());
						root.setProperty("RE", mi.getResult());
						root.setProperty("KM", mi.getKomi());
						root.setProperty("HA", mi.getHandicap());
						root.setProperty("GC", mi.getGameComment());
						root.setProperty("TM", mi.getTime());
						root.setProperty("SO", mi.getSource());
						root.setProperty("FF", "1");
					}
					// If sgfGame is null, the file is still created but left empty.
					sgfGame.writeTo(txtOutput);
				}
				// The writer keeps its write errors to itself; checkError reports them.
				if (txtOutput.checkError()) {
					Toast.makeText(this, R.string.message_save_file_failed, Toast.LENGTH_LONG).show();
					// This break still runs the finally block, which closes the writer.
					break;
				}
				Toast.makeText(this, getString(R.string.message_save_file_success, file.getPath()),
						Toast.LENGTH_LONG).show();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(this, R.string.message_save_file_failed, Toast.LENGTH_LONG).show();
			} finally {
				if (txtOutput != null) {
					txtOutput.close();
				}
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Auto play is stopped while the screen is hidden and restarted in onResume.
		gameController.cancelAutoPlay();
		wakeLock.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the names, colours, overlay, pager size and title, since the info editor or
		// options screen may have changed them.
		if (matchInfo != null) {
			if (boardView != null) {
				boardView.postInvalidate();
			}
			if (blackNameView != null) {
				blackNameView.setText(matchInfo.getBlackName());
			}
			if (whiteNameView != null) {
				whiteNameView.setText(matchInfo.getWhiteName());
			}

			if (backgroundView != null) {
				backgroundView.setBackgroundColor(Prefs.getBackgroundColor(this));
			}
			if (boardOverlayLayout != null) {
				if (Prefs.isBoardInfoOn(this)) {
					boardOverlayLayout.setVisibility(View.VISIBLE);
				} else {
					boardOverlayLayout.setVisibility(View.GONE);
				}
			}
			if (viewPager != null) {
				int viewWidth = boardPixelSize;
				int viewHeight = boardPixelSize;
				if (Prefs.isBoardInfoOn(this)) {
					viewHeight += getResources().getDimensionPixelSize(R.dimen.board_overlay_height);
				}
				LayoutParams params = new LayoutParams(viewWidth, viewHeight);
				params.gravity = Gravity.CENTER;
				viewPager.setLayoutParams(params);
			}

			// 更新标题
			final ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				final String gameName = matchInfo.getGameName();
				if (!TextUtils.isEmpty(gameName)) {
					actionBar.setTitle(gameName);
				} else {
					actionBar.setTitle(matchInfo.getMatchName());
				}
			}
		}
		// Auto play and the wake lock run on every resume, even when matchInfo is null.
		gameController.startAutoPlay();
		wakeLock.acquire();
	}

	/**
	 * Opens the editor with the current info marked editable; its OK result comes back through
	 * onActivityResult and replaces matchInfo.
	 */
	final void editMatchInfo() {
		if (matchInfo != null) {
			Analytics.logEvent("棋谱信息");
			final Intent manualIntent = new Intent(this, ManualInfoActivity.class);
			manualIntent.putExtra("extra_match_info", matchInfo);
			// 附加参数
			manualIntent.putExtra("extra_editable", true);
			startActivityForResult(manualIntent, 0);
		}
	}
}
