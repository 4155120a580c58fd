/*
 * Wraps the API client's account and withdrawal calls for a shop account and keeps pages of
 * withdrawal records in memory, one for each status. The settings, SMS, withdrawal application and
 * bank list calls pass straight through without touching held state, while loadNew and loadMore
 * manage the pages.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.BankInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The shop's account: its settings, the banks for withdrawal and the withdrawal records by status.
 */
public class OrderAccountManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * Keyed by status alone, not by account, so loading a second account with the same status
	 * replaces the first account's records.
	 */
	final Map<Integer, OrderWithdrawMetas> withdrawals = new HashMap<Integer, OrderWithdrawMetas>();

	public OrderAccountManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public AccountInfoMeta accountInfo(String accountId) throws HttpException, ApiException {
		return zhiyueApi.accountInfo(accountId);
	}

	public AccountInfoMeta accountSet(String accountId, String bankCode, String name, String bankBranch,
			String cardNumber, String idCard, String phone) throws HttpException, ApiException {
		return zhiyueApi.accountSet(accountId, bankCode, name, bankBranch, cardNumber, idCard, phone);
	}

	public VoSendSmsResult accountSms(String phone) throws HttpException, ApiException {
		return zhiyueApi.accountSms(phone);
	}

	/**
	 * amount is a boxed Float and goes to the API client as given, so the type allows null.
	 */
	public AccountInfoMeta withdrawApply(String withdrawType, String accountId, Float amount, String remark)
			throws HttpException, ApiException {
		return zhiyueApi.withdrawApply(withdrawType, accountId, amount, remark);
	}

	public List<BankInfoMeta> withdrawBanks() throws HttpException, ApiException {
		return zhiyueApi.withdrawBanks();
	}

	public OrderWithdrawMetas getItems(int status) {
		return withdrawals.get(status);
	}

	public OrderWithdrawMetas loadNew(String accountId, int status, String pageSize) throws HttpException, ApiException {
		// queryWithdrawals sends its arguments as itemId, status, offset and size
		OrderWithdrawMetas metas = zhiyueApi.queryWithdrawals(accountId, status, "0", pageSize);
		if (metas != null) {
			withdrawals.put(status, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to the held records; returns the number of records added.
	 */
	public int loadMore(String accountId, int status, String pageSize) throws HttpException, ApiException {
		OrderWithdrawMetas metas = withdrawals.get(status);
		if (metas == null) {
			// With nothing held, this loads the first page and returns 0, even when that page has
			// records.
			loadNew(accountId, status, pageSize);
			return 0;
		}
		// The next page starts at the held cursor; a page without records returns 0 and keeps that
		// cursor.
		OrderWithdrawMetas more = zhiyueApi.queryWithdrawals(accountId, status, metas.getNext(), pageSize);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}
}
