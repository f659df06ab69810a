/*
 * Mutable request bean with one accessor pair per field, except dates, which is created empty with
 * the object and only grows through addDate, so getDates never returns null. The getters hand out
 * the stored references: getCarType and getDates return the lists themselves, so a caller's later
 * changes to them show in the request.
 */
package com.jalraro.ktb.model;

import com.jalraro.ktb.dao.Dealer;

import java.util.ArrayList;
import java.util.Date;

/**
 * A test-drive request as TestDriveFragment fills it and TestDriveLoader sends it. Fields left
 * unset stay null (hasMitsubishi 0); dates holds the preferred dates in the order added.
 */
public class TestDrive {

	private String name;
	private String gender;
	private Date birthday;
	private String address;
	private String city;
	private String handphone;
	private String phone;
	private String email;
	/**
	 * An int rather than a boolean; TestDriveLoader sends it as is under has_maker_car.
	 */
	private int hasMitsubishi;
	private String mitsubishiModel;
	private String carProducer;
	private String carModel;
	/**
	 * Joined with commas into car_type when sent; left null, the key is omitted.
	 */
	private ArrayList<String> carType;
	/**
	 * Only its id and name are sent; null leaves both keys out.
	 */
	private Dealer dealer;
	/**
	 * Created here and never replaced, since there is no setter; TestDriveLoader turns entry i
	 * into the key date(i+1).
	 */
	private ArrayList<Date> dates = new ArrayList<Date>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHandphone() {
		return handphone;
	}

	public void setHandphone(String handphone) {
		this.handphone = handphone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getHasMitsubishi() {
		return hasMitsubishi;
	}

	public void setHasMitsubishi(int hasMitsubishi) {
		this.hasMitsubishi = hasMitsubishi;
	}

	public String getMitsubishiModel() {
		return mitsubishiModel;
	}

	public void setMitsubishiModel(String mitsubishiModel) {
		this.mitsubishiModel = mitsubishiModel;
	}

	public String getCarProducer() {
		return carProducer;
	}

	public void setCarProducer(String carProducer) {
		this.carProducer = carProducer;
	}

	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public ArrayList<String> getCarType() {
		return carType;
	}

	public void setCarType(ArrayList<String> carType) {
		this.carType = carType;
	}

	public Dealer getDealer() {
		return dealer;
	}

	public void setDealer(Dealer dealer) {
		this.dealer = dealer;
	}

	/**
	 * The live list, not a copy, so adding through it works the same as addDate.
	 */
	public ArrayList<Date> getDates() {
		return dates;
	}

	/**
	 * Appends one preferred date.
	 */
	public void addDate(Date date) {
		// Duplicates are kept; each becomes its own numbered date key when sent.
		dates.add(date);
	}
}
