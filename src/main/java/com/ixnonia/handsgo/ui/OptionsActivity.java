/*
 * Settings screen. Each switch is loaded from Prefs and given a listener that holds this activity,
 * each row gets a click listener, and the account area is redrawn on every resume to match
 * UserApi's login state. The static show methods take the activity and build the dialogs: choice
 * lists seeded with the saved index, two colour pickers built once and kept in fields, an interval
 * slider, and a password form.
 */
package com.ixnonia.handsgo.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.ui.view.PickerDialog;
import com.ixnonia.handsgo.ui.view.SwitchButton;
import com.ixnonia.handsgo.util.AlertDialogs;
import com.ixnonia.handsgo.util.FileNameUtils;
import com.ixnonia.handsgo.util.Prefs;

/**
 * 设置界面
 */
public class OptionsActivity extends BaseActivity {
	/**
	 * Built on first use and then reused; package-visible so the static show methods can fill
	 * them.
	 */
	PickerDialog boardColorDialog;
	PickerDialog backgroundColorDialog;
	private TextView accountNameText;
	private Button accountButton;
	private Button logoutButton;
	private Button loginButton;

	@Override
	public final String getPageName() {
		return "应用设置界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_options);
		// Each switch gets its saved state before its listener is attached, so that setChecked
		// call happens with no listener in place.
		SwitchButton compatSwitch = (SwitchButton) findViewById(R.id.options_compat_explain_switch);
		compatSwitch.setChecked(Prefs.isCompatExplainOn(this));
		compatSwitch
				.setOnCheckedChangeListener(new CompatExplainListener(this));
		SwitchButton boardSwitch = (SwitchButton) findViewById(R.id.options_board_info_switch);
		boardSwitch.setChecked(Prefs.isBoardInfoOn(this));
		boardSwitch
				.setOnCheckedChangeListener(new BoardInfoSwitchListener(this));
		SwitchButton coordSwitch = (SwitchButton) findViewById(R.id.options_board_coordinate_switch);
		coordSwitch.setChecked(Prefs.isBoardCoordinateOn(this));
		coordSwitch
				.setOnCheckedChangeListener(new BoardCoordinateSwitchListener(
						this));
		SwitchButton soundSwitch = (SwitchButton) findViewById(R.id.options_piece_sound_switch);
		soundSwitch.setChecked(Prefs.isPieceSoundOn(this));
		soundSwitch.setOnCheckedChangeListener(new PieceSoundSwitchListener(
				this));
		SwitchButton autoSwitch = (SwitchButton) findViewById(R.id.options_auto_start_play_switch);
		autoSwitch.setChecked(Prefs.isAutoStartPlayOn(this));
		autoSwitch.setOnCheckedChangeListener(new AutoStartPlaySwitchListener(
				this));
		// Row ids and listener names differ here (the primary engine row gets
		// MoveNumberClickListener, and so on). What a row does is decided by its listener, not by
		// its id.
		findViewById(R.id.options_primary_engine_layout).setOnClickListener(
				new MoveNumberClickListener(this));
		findViewById(R.id.options_secondary_engine_layout).setOnClickListener(
				new BackgroundColorClickListener(this));
		findViewById(R.id.options_primary_engine_time_layout)
				.setOnClickListener(new BoardStyleClickListener(this));
		findViewById(R.id.options_secondary_engine_time_layout)
				.setOnClickListener(new StoneStyleClickListener(this));
		findViewById(R.id.options_reset_layout).setOnClickListener(
				new IntervalClickListener(this));
		findViewById(R.id.options_go_website_layout).setOnClickListener(
				new WebsiteClickListener(this));
		findViewById(R.id.options_about_layout).setOnClickListener(
				new AboutClickListener(this));
		// The about row also takes a long press, which is handled by a separate listener.
		findViewById(R.id.options_about_layout).setOnLongClickListener(
				new LongClickListener(this));
		accountNameText = (TextView) findViewById(R.id.options_account_name);
		accountButton = (Button) findViewById(R.id.options_account_button);
		logoutButton = (Button) findViewById(R.id.options_logout_button);
		loginButton = (Button) findViewById(R.id.options_login_button);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so coming back from LoginActivity shows the current account
		// state.
		refreshAccountView();
	}

	/**
	 * Shows the name, change-password and logout controls when UserApi reports a login, or only
	 * the login button otherwise. Listeners are rebound on each call, replacing the earlier ones.
	 */
	final void refreshAccountView() {
		boolean loggedIn = UserApi.getInstance().isLoggedIn();
		if (loggedIn) {
			accountNameText.setVisibility(View.VISIBLE);
			// Assumes getCurrentUser is non-null whenever isLoggedIn is true.
			accountNameText.setText(UserApi.getInstance().getCurrentUser().getName());
			accountButton.setVisibility(View.VISIBLE);
			accountButton.setOnClickListener(new ChangePasswordClickListener(this));
			logoutButton.setVisibility(View.VISIBLE);
			logoutButton
					.setOnClickListener(new LogoutClickListener(this));
			loginButton.setVisibility(View.GONE);
		} else {
			accountNameText.setVisibility(View.GONE);
			accountButton.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			loginButton.setOnClickListener(new OpenLoginClickListener(this));
		}
	}

	/**
	 * Opens a single-choice list from the string array with the saved move number index checked;
	 * the choice goes to HandCountSettingListener.
	 */
	static void showMoveNumberDialog(OptionsActivity activity) {
		AlertDialogs.showSingleChoiceDialog(activity, R.string.title_move_number, R.array.move_number_choices,
				Prefs.getMoveNumberDisplay(activity), new HandCountSettingListener(activity));
	}

	static void showBackgroundColorDialog(OptionsActivity activity) {
		// 对话框只创建一次
		if (activity.backgroundColorDialog == null) {
			// The starting colour is read from Prefs only here, on first creation; later shows
			// reuse the dialog as it was left.
			activity.backgroundColorDialog = new PickerDialog(activity,
					activity.getString(R.string.title_background_color),
					Prefs.getBackgroundColor(activity),
					new BackgroundColorPickListener(activity));
		}
		activity.backgroundColorDialog.show();
	}

	static void showBoardStyleDialog(OptionsActivity activity) {
		AlertDialogs.showSingleChoiceDialog(activity, R.string.title_board_style, R.array.board_style_choices,
				Prefs.getBoardStyle(activity), new BoardStyleSettingListener(activity));
	}

	static void showStoneStyleDialog(OptionsActivity activity) {
		AlertDialogs.showSingleChoiceDialog(activity, R.string.title_stone_style, R.array.stone_style_choices,
				Prefs.getStoneStyle(activity), new PieceStyleSettingListener(activity));
	}

	static void showIntervalDialog(OptionsActivity activity) {
		String savedValue = Prefs.getInterval(activity);
		int interval;
		// 未保存或不是数字时使用默认值1000
		if (!TextUtils.isEmpty(savedValue) && TextUtils.isDigitsOnly(savedValue)) {
			// For example, a saved "2500" gives 2500, while null, "" or "1.5" fall back to 1000.
			interval = Integer.parseInt(savedValue);
		} else {
			interval = 1000;
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_auto_next_interval_seekbar, null);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
		TextView valueText = (TextView) view.findViewById(R.id.value);
		((TextView) view.findViewById(R.id.min)).setText(FileNameUtils.formatDuration(400));
		((TextView) view.findViewById(R.id.max)).setText(FileNameUtils.formatDuration(16000));
		// 进度条从400开始，范围400到16000
		seekBar.setMax(15600);
		// Progress is the interval minus 400: the default 1000 sits at 600, and the 16000 end sits
		// at 15600.
		seekBar.setProgress(interval - 400);
		// SpeedSeekBarListener gets valueText so it can show the value while the slider is
		// dragged.
		seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(activity, valueText));
		valueText.setText(FileNameUtils.formatDuration(interval));
		// OK gets the seek bar itself, so it reads the position at press time; Cancel has a null
		// listener and just closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.title_interval)
				.setIcon(R.drawable.ic_launcher).setView(view)
				.setPositiveButton(R.string.interval_ok, new AutoPlaySpeedDialogListener(activity, seekBar))
				.setNegativeButton(R.string.interval_cancel, null).show();
	}

	static void showChangePasswordDialog(OptionsActivity activity) {
		// The event is logged before the login check, so it also counts taps from logged-out
		// users.
		Analytics.onOptionsEvent("修改密码");
		if (UserApi.getInstance().isLoggedIn()) {
			View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reset_password_edt, null);
			// Both inputs are handed to ChangePasswordDialogListener, which is bound to the OK
			// button.
			EditText passwordInput = (EditText) view.findViewById(R.id.edt_password);
			EditText newPasswordInput = (EditText) view.findViewById(R.id.edt_new_password);
			new AlertDialog.Builder(activity).setTitle(R.string.title_change_password)
					.setIcon(R.drawable.ic_launcher).setView(view)
					.setPositiveButton(R.string.change_password_ok,
							new ChangePasswordDialogListener(activity, passwordInput, newPasswordInput))
					.setNegativeButton(R.string.change_password_cancel, null).show();
		} else {
			// Without a login the dialog is skipped and LoginActivity opens instead.
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}

	/**
	 * Same lazy single instance as the background colour picker.
	 */
	static void showBoardColorDialog(OptionsActivity activity) {
		// 对话框只创建一次
		if (activity.boardColorDialog == null) {
			activity.boardColorDialog = new PickerDialog(activity,
					activity.getString(R.string.title_board_color),
					Prefs.getBoardColor(activity),
					new BoardColorPickListener(activity));
		}
		activity.boardColorDialog.show();
	}
}
