/*
 * Holds four string fields and one flag with plain accessors, with no validation or defaults, so
 * an unset string reads null and each setter just replaces the value.
 */
package com.jalraro.ktb.model;

/**
 * One colour of a product, parsed from the product's JSON. selected marks the colour shown.
 */
public class Color {
	private String title;
	private String image_url;
	private String thumb_url;
	private String variant;
	/**
	 * A primitive, so a new Color starts unselected (false) until setSelected(true).
	 */
	private boolean selected;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
