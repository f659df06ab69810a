/*
 * Holds five string fields with plain accessors and no checks or defaults, so a field never set
 * reads null and each setter just replaces what was stored.
 */
package com.jalraro.ktb.model;

/**
 * One item of a product's interior gallery, parsed from the product's JSON.
 */
public class Interior {
	private String title;
	private String description;
	/**
	 * No constructor sets fields; an item is filled field by field through the setters after
	 * creation.
	 */
	private String image_url;
	private String thumb_url;
	private String variant;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
}
