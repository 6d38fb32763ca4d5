package com.ixnonia.handsgo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The records a shape search found; empty until a reply with data sets them.
 */
public class SearchResultList implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<SearchResult> results = new ArrayList<SearchResult>();

	public ArrayList<SearchResult> getSearchResults() {
		return results;
	}

	public void setResults(ArrayList<SearchResult> results) {
		this.results = results;
	}
}
