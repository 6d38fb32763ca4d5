/*
 * Lets a screen report its page name as a string.
 */
package com.ixnonia.handsgo.ui;

/**
 * 提供界面名称
 */
public interface TitleProvider {
	public String getPageName();
}
