/*
 * Serializable ticket record holding listing data (ids, title, prices, shop contact and location,
 * text, dates, counts, status flags), banner entries, share data and images picked while creating
 * a ticket. Every member besides the constant is a field with a plain getter and setter, so no
 * value is derived, checked or kept in step with another. Unset numeric fields read as 0 and unset
 * references as null, so a 0 flag cannot be told apart from a missing one.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.io.Serializable;
import java.util.List;

public class VoTicket implements Serializable {

	/**
	 * Public constant prefix; nothing in this class reads it, so any use lies in callers.
	 */
	public static final String QRCODE_USER_TICKET = "userticket://";

    /**
     * status, audit and shopAudit are separate int codes; setting one does not change the others.
     */
    int status;
    int audit;
    int shopAudit;

	String goLook;
	long ticketId;
	/**
	 * sellId is kept as a String, unlike the long ids beside it.
	 */
	String sellId;
	long userId;
	String title;
	/**
	 * Prices are floats, so decimal amounts are held as the nearest binary value; nothing keeps
	 * price at or below rawPrice.
	 */
	float price;
	float rawPrice;

	String shopName;
	String address;
	/**
	 * Location is a single String, and distance below is an int set on its own, not computed from
	 * it.
	 */
	String lbs;
	String telephone;

	/**
	 * Uploaded images are held in one String, separate from the picked-image list at the end of
	 * the class.
	 */
	String images;

	String slogan;
	String introduce;
	/**
	 * introduce and rawIntroduce are two independent strings; neither setter updates the other.
	 */
	String rawIntroduce;

	/**
	 * Dates are raw long values, with no unit or time zone recorded here.
	 */
	long createDate;
	long editDate;

	String market;
	String tags;
	int sellOutCnt;
	int textType;

	int distance;
	int buyStatus;

	/**
	 * The banner list is stored and returned by reference, so edits made through the getter reach
	 * this ticket.
	 */
	List<TicketBanner> banner;
	String voucherImageId;

	/**
	 * canBuy and openWithH5 are int flags rather than booleans, so any nonzero value is kept
	 * exactly as given.
	 */
	int canBuy;

	SocialShare socialShare;

	int openWithH5;

	int buyCount;

	int followNum;

    int flashStatus;

	// images picked on the create screen, uploaded into images when the ticket is created
	List<ImageDraftImpl> selectedImageInfos;

	public long getTicketId() {
		return ticketId;
	}

	public void setTicketId(long ticketId) {
		this.ticketId = ticketId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getRawPrice() {
		return rawPrice;
	}

	public void setRawPrice(float rawPrice) {
		this.rawPrice = rawPrice;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLbs() {
		return lbs;
	}

	public void setLbs(String lbs) {
		this.lbs = lbs;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getRawIntroduce() {
		return rawIntroduce;
	}

	public void setRawIntroduce(String rawIntroduce) {
		this.rawIntroduce = rawIntroduce;
	}

	public int getAudit() {
		return audit;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public int getShopAudit() {
		return shopAudit;
	}

	public void setShopAudit(int shopAudit) {
		this.shopAudit = shopAudit;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public long getEditDate() {
		return editDate;
	}

	public void setEditDate(long editDate) {
		this.editDate = editDate;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public int getSellOutCnt() {
		return sellOutCnt;
	}

	public void setSellOutCnt(int sellOutCnt) {
		this.sellOutCnt = sellOutCnt;
	}

	public int getTextType() {
		return textType;
	}

	public void setTextType(int textType) {
		this.textType = textType;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getBuyStatus() {
		return buyStatus;
	}

	public void setBuyStatus(int buyStatus) {
		this.buyStatus = buyStatus;
	}

	public List<TicketBanner> getBanner() {
		return banner;
	}

	public void setBanner(List<TicketBanner> banner) {
		this.banner = banner;
	}

	public String getSellId() {
		return sellId;
	}

	public void setSellId(String sellId) {
		this.sellId = sellId;
	}

	public String getGoLook() {
		return goLook;
	}

	public void setGoLook(String goLook) {
		this.goLook = goLook;
	}

	public int getCanBuy() {
		return canBuy;
	}

	public void setCanBuy(int canBuy) {
		this.canBuy = canBuy;
	}

	public SocialShare getSocialShare() {
		return socialShare;
	}

	public void setSocialShare(SocialShare socialShare) {
		this.socialShare = socialShare;
	}

	public int getOpenWithH5() {
		return openWithH5;
	}

	public void setOpenWithH5(int openWithH5) {
		this.openWithH5 = openWithH5;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

    public int getFlashStatus() {
        return flashStatus;
    }

    public void setFlashStatus(int flashStatus) {
        this.flashStatus = flashStatus;
    }

	public String getVoucherImageId() {
		return voucherImageId;
	}

	public void setVoucherImageId(String voucherImageId) {
		this.voucherImageId = voucherImageId;
	}

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<ImageDraftImpl> getSelectedImageInfos() {
		return selectedImageInfos;
	}

	public void setSelectedImageInfos(List<ImageDraftImpl> selectedImageInfos) {
		this.selectedImageInfos = selectedImageInfos;
	}
}
