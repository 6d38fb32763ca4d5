/*
 * Holds one keyword entry with its id, text, count and type, all as strings. Identity is the id
 * alone, so equals and hashCode ignore the other fields.
 */
package com.ixnonia.handsgo.model;

public class HotKeyword {
    private String mKeywordId;
    private String mKeyword;
    private String mCount;
    private String mType;
    
    public static final String TYPE_KEYWORDS = "0";
    public static final String TYPE_SHAPES = "1";


	/**
	 * Two entries with the same id, or both with null ids, are equal even when keyword, count or
	 * type differ, so a HashSet keeps just one of them.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		HotKeyword other = (HotKeyword) o;
		if (mKeywordId == null) {
			if (other.mKeywordId != null)
				return false;
		} else if (!mKeywordId.equals(other.mKeywordId))
			return false;
		return true;
	}

	public String getCount() {
		return mCount;
	}

    public String getKeyword() {
		return mKeyword;
	}
    
    public String getKeywordId() {
		return mKeywordId;
	}

    public String getType() {
		return mType;
	}


	/**
	 * Hashes the id alone to match equals, so a null id hashes to 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((mKeywordId == null) ? 0 : mKeywordId.hashCode());
		return result;
	}

	public void setCount(String mCount) {
		this.mCount = mCount;
	}


    public void setKeyword(String mKeyword) {
		this.mKeyword = mKeyword;
	}

    public void setKeywordId(String mKeywordId) {
		this.mKeywordId = mKeywordId;
	}

    public void setType(String mType) {
		this.mType = mType;
	}

    
}
