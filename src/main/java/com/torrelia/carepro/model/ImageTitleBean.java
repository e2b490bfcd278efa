/*
 * Serializable data holder for one image or advert entry: its image URL or resource id, title,
 * click target, ad-source identifiers, skip and display-time settings, and a second group of
 * marketing pop-up fields. It has no logic beyond paired getters and setters, so values are stored
 * exactly as given and no field is validated or derived from another. toString prints only the
 * first group's fields and leaves out adtype, skip_type, jumpType and everything declared after
 * it.
 */
package com.torrelia.carepro.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops instances serialized before the change from being read
 * back.
 */
public class ImageTitleBean implements Serializable {
	/**
	 * icon的URL
	 */
	private String imageUrl;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 图标ID
	 */
	private int imageId;
	/**
	 *  点击后跳转的URL
	 */
	private String clickUrl;
	/**
	 *  广告提供平台
	 */
	private String adsource;
	/**
	 * 广告平台提供的唯一标识
	 */
	private String adsourcecode;
	/**
	 * 点击跳过
	 */
	private int skip;
	/**
	 * 广告提供平台类型
	 */
	private int adtype;
	
	private int click;
	/**
	 * 显示时长
	 */
	private int show_time_length;
	
	private int skip_type;
	
	private String jumpType;
	
	private String adcode;
	
	/**
	 * This field is exposed through two getters, isDowload() and getDowload(), which both read it;
	 * setDowload is its only setter.
	 */
	private boolean isDowload;

	public String getAdcode() {
		return adcode;
	}

	public String getAdsource() {
		return adsource;
	}

	public String getAdsourcecode() {
		return adsourcecode;
	}

	public int getAdtype() {
		return adtype;
	}

	public int getClick() {
		return click;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public int getImageId() {
		return imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getJumpType() {
		return jumpType;
	}

	public int getShow_time_length() {
		return show_time_length;
	}

	public int getSkip() {
		return skip;
	}

	public int getSkip_type() {
		return skip_type;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDowload() {
		return isDowload;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}

	public void setAdsource(String adsource) {
		this.adsource = adsource;
	}

	public void setAdsourcecode(String adsourcecode) {
		this.adsourcecode = adsourcecode;
	}

	public void setAdtype(int adtype) {
		this.adtype = adtype;
	}

	public void setClick(int click) {
		this.click = click;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setDowload(boolean isDowload) {
		this.isDowload = isDowload;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setJumpType(String jumpType) {
		this.jumpType = jumpType;
	}

	public void setShow_time_length(int show_time_length) {
		this.show_time_length = show_time_length;
	}

	public void setSkip(int skip) {
		this.skip = skip;
	}

	public void setSkip_type(int skip_type) {
		this.skip_type = skip_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Strings print wrapped in single quotes, and a null one prints as the text null, for example
	 * title='null'.
	 */
	@Override
	public String toString() {
		return "ImageTitleBean{" +
				"imageUrl='" + imageUrl + '\'' +
				", title='" + title + '\'' +
				", imageId=" + imageId +
				", clickUrl='" + clickUrl + '\'' +
				", adsource='" + adsource + '\'' +
				", adsourcecode='" + adsourcecode + '\'' +
				", skip=" + skip +
				", click=" + click +
				", show_time_length=" + show_time_length +
				", adcode='" + adcode + '\'' +
				", isDowload=" + isDowload +
				'}';
	}

	// Marketing pop-up fields: the strategy and rules from the advert list, and the offered
	// package's price, shown price and period unit.
	private int strategy_type;
	/**
	 * Serializing this bean succeeds only when the objects held here and in rule_conf are
	 * themselves serializable or null.
	 */
	private AfterClickAction after_click_action;
	private RuleConf rule_conf;
	/**
	 * adId and ad_id are two separate fields with their own accessors; setting one leaves the
	 * other unchanged, so readers must use the one the data was written into.
	 */
	private String adId;
	private int rule_update_times;
	private String page_name;
	private int req_ad_timeout;
	private String ad_id;
	/**
	 * Prices and the unit are kept as strings, so no number parsing or formatting happens here;
	 * currency_symbol is stored separately and nothing in this class joins it to a price.
	 */
	private String price;
	private String showPrice;
	private String unit;
	private String currency_symbol;

	public boolean getDowload() {
		return isDowload;
	}

	public int getStrategy_type() {
		return strategy_type;
	}

	public void setStrategy_type(int strategy_type) {
		this.strategy_type = strategy_type;
	}

	public AfterClickAction getAfter_click_action() {
		return after_click_action;
	}

	public void setAfter_click_action(AfterClickAction after_click_action) {
		this.after_click_action = after_click_action;
	}

	public RuleConf getRule_conf() {
		return rule_conf;
	}

	public void setRule_conf(RuleConf rule_conf) {
		this.rule_conf = rule_conf;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public int getRule_update_times() {
		return rule_update_times;
	}

	public void setRule_update_times(int rule_update_times) {
		this.rule_update_times = rule_update_times;
	}

	public String getPage_name() {
		return page_name;
	}

	public void setPage_name(String page_name) {
		this.page_name = page_name;
	}

	public int getReq_ad_timeout() {
		return req_ad_timeout;
	}

	public void setReq_ad_timeout(int req_ad_timeout) {
		this.req_ad_timeout = req_ad_timeout;
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCurrency_symbol() {
		return currency_symbol;
	}

	public void setCurrency_symbol(String currency_symbol) {
		this.currency_symbol = currency_symbol;
	}
}
