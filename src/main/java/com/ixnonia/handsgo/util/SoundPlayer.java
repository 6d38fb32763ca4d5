/*
 * Plays one click sound through a SoundPool. The constructor reads the music stream's volume once.
 * loadSound stores the raw resource's id under key 1, and playSound plays whatever id is stored
 * there, so loadSound must run first.
 */
package com.ixnonia.handsgo.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ixnonia.handsgo.R;

public final class SoundPlayer {
	
	private Context context;
	
	private SoundPool soundPool;
	
	private SparseIntArray soundIds;
	
	private int volume;
	
	public SoundPlayer(Context context){
		this.context = context;
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundIds = new SparseIntArray();
		AudioManager mgr = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public final void loadSound(){
		soundIds.put(1, soundPool.load(context, R.raw.stone, 1));
	}
	
	public final void playSound(){
		soundPool.play(soundIds.get(1), volume, volume, 1, 0, 1f);
	}
}
