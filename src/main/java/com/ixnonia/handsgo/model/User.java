/*
 * Plain data holder for a user account: an integer id, name, email, password, gender, rank, score,
 * level, space and a role type. Getters and setters store and return values without checks. The
 * is* methods compare the stored type against the role constants.
 */
package com.ixnonia.handsgo.model;

public class User {

	/**
	 * Role codes stored in mType. Only these five values make one of the is* methods return true.
	 */
	public static final int BLACK_LIST_USER = 0;
	public static final int NORMAL_USER = 1;
	public static final int JUDGE_USER = 2;
	public static final int MANAGER_USER = 3;
	public static final int SUPER_USER = 4;
	
	/**
	 * Gender codes. An unset mGender is 0, so a new user reads as MALE.
	 */
	public static final int MALE = 0;
	public static final int FEMALE = 1;
	
	private int mId;
	private String mName;
	private String mEmail;
	private String mPassword;
	private int mGender;
	/**
	 * Starts at 10 rather than 0.
	 */
	private int mRank = 10;	//级别
	private int mScore;
	private int mLevel;
	private int mSpace; //空间
	/**
	 * Defaults to NORMAL_USER, so a fresh User is not black-listed even though BLACK_LIST_USER is
	 * 0.
	 */
	private int mType = NORMAL_USER;
	
	public String getEmail() {
		return mEmail;
	}

	public int getGender() {
		return mGender;
	}

	public int getId() {
		return mId;
	}

	public int getLevel() {
		return mLevel;
	}

	public String getName() {
		return mName;
	}

	public String getPassword() {
		return mPassword;
	}

	public int getRank() {
		return mRank;
	}

	public int getScore() {
		return mScore;
	}

	public int getSpace() {
		return mSpace;
	}

	public int getType() {
		return mType;
	}


	public boolean isBlackList() {
		return this.mType == BLACK_LIST_USER;
	}

	public boolean isJudge() {
		return this.mType == JUDGE_USER;
	}

	public boolean isManager() {
		return this.mType == MANAGER_USER;
	}

	public boolean isNormal() {
		return this.mType == NORMAL_USER;
	}

	public boolean isSuper() {
		return this.mType == SUPER_USER;
	}

	public void setEmail(String email) {
		this.mEmail = email;
	}

	public void setGender(int sex) {
		this.mGender = sex;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public void setLevel(int level) {
		this.mLevel = level;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public void setPassword(String password) {
		this.mPassword = password;
	}

	public void setRank(int rank) {
		this.mRank = rank;
	}

	public void setScore(int score) {
		this.mScore = score;
	}

	public void setSpace(int space) {
		this.mSpace = space;
	}

	/**
	 * Any int is stored. A value outside 0..4 makes every is* method return false.
	 */
	public void setType(int type) {
		this.mType = type;
	}
	
}
