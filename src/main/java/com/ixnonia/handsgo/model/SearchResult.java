package com.ixnonia.handsgo.model;

import java.io.Serializable;

/**
 * One record a shape search found: its id, its name and the address of its picture.
 */
public class SearchResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String imageUrl;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
