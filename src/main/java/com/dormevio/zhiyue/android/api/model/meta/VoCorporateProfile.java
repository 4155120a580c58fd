/*
 * Serializable holder that groups a corporate record with its ticket list, an auth URL, a
 * more-tickets flag and a stat object, all exposed through getters and setters.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;

import java.io.Serializable;
import java.util.ArrayList;

public class VoCorporateProfile implements Serializable {

	String uid;
	VoCorporate corporate;
	ArrayList<VoTicket> tickets;
	String authUrl;
	/**
	 * An int flag rather than a boolean; unset, it reads as 0.
	 */
	int hasMoreTicket;
	ProfileStat stat;

	public VoCorporateProfile() {
	}

	/**
	 * Takes the id from the corporate object's owner id, and returns an empty string instead of
	 * null when no corporate has been set.
	 */
	public String getUid() {
		if(corporate == null) {
			return"";
		}
		return corporate.getOwnerId();
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public VoCorporate getCorporate() {
		return corporate;
	}

	public void setCorporate(VoCorporate corporate) {
		this.corporate = corporate;
	}

	public ArrayList<VoTicket> getTickets() {
		return tickets;
	}

	public void setTickets(ArrayList<VoTicket> tickets) {
		this.tickets = tickets;
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public int getHasMoreTicket() {
		return hasMoreTicket;
	}

	public void setHasMoreTicket(int hasMoreTicket) {
		this.hasMoreTicket = hasMoreTicket;
	}

	public ProfileStat getStat() {
		return stat;
	}

	public void setStat(ProfileStat stat) {
		this.stat = stat;
	}
}
