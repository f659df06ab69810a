/*
 * Holds a set of text values and a matching set of image URL strings for one record, each exposed
 * through a plain getter and setter. Nothing is checked or derived, so every field stays null
 * until its setter is called, and setters accept null.
 */
package com.jalraro.ktb.model;

public class Overview {



	private String tagline;
	private String short_desc;

	private String image_url;

	/**
	 * keamanan, kenyamanan and kehandalan each have a partner field with the same name plus
	 * _image_url below; setting one never fills its partner.
	 */
	private String keamanan;

	private String kenyamanan;

	private String kehandalan;


	private String keamanan_image_url;

	private String kenyamanan_image_url;

	private String kehandalan_image_url;

	/**
	 * Pairs with short_desc the same way the other _image_url fields pair with their text fields,
	 * while image_url on its own goes with tagline-level content.
	 */
	private String short_desc_image_url;


	
	public String getTagline() {
		return tagline;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getShort_desc_image_url() {
		return short_desc_image_url;
	}

	public void setShort_desc_image_url(String short_desc_image_url) {
		this.short_desc_image_url = short_desc_image_url;
	}

	public String getShort_desc() {
		return short_desc;
	}

	public void setShort_desc(String short_desc) {
		this.short_desc = short_desc;
	}

	public String getKehandalan_image_url() {
		return kehandalan_image_url;
	}

	public void setKehandalan_image_url(String kehandalan_image_url) {
		this.kehandalan_image_url = kehandalan_image_url;
	}

	public String getKehandalan() {
		return kehandalan;
	}

	public void setKehandalan(String kehandalan) {
		this.kehandalan = kehandalan;
	}

	public String getKenyamanan_image_url() {
		return kenyamanan_image_url;
	}

	public void setKenyamanan_image_url(String kenyamanan_image_url) {
		this.kenyamanan_image_url = kenyamanan_image_url;
	}

	public String getKenyamanan() {
		return kenyamanan;
	}

	public void setKenyamanan(String kenyamanan) {
		this.kenyamanan = kenyamanan;
	}

	public String getKeamanan_image_url() {
		return keamanan_image_url;
	}

	public void setKeamanan_image_url(String keamanan_image_url) {
		this.keamanan_image_url = keamanan_image_url;
	}

	public String getKeamanan() {
		return keamanan;
	}

	public void setKeamanan(String keamanan) {
		this.keamanan = keamanan;
	}
}
