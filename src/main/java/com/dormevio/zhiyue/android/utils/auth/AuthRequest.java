/*
 * Holds one login or registration log record and renders it as a single trace-action string for
 * TraceActionTask. The later constructors funnel into the first two, which stamp the creation
 * time. The convenience forms start params as an empty list and add one group of values. mergeFrom
 * lets a later request overwrite only the fields it actually fills.
 */
package com.dormevio.zhiyue.android.utils.auth;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.TraceActionTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册日志实体类
 */
public class AuthRequest implements TraceActionTask.TraceActionProvider {

	// 日志组 : REG注册 ， AUTH登陆
	public String group;
	// 入口 ： 例如我ME、消息MESSAGE
	public String entry;
	// 入口ID ： 例如帖子ID，评论ID，用户ID
	public String entryId;
	// 登录的具体阶段
	public String process;
	// 账号
	public String account;
	// 日志参数
	public List<List<String>> params;
	// 内容
	public String code;

	/**
	 * Set only by the eight-argument constructor (also reached from the last one) and by
	 * mergeFrom; left unset, it prints as null in the trace string.
	 */
	public String extra;
	// 行为发起时间戳
	public long timestamp;

	/**
	 *
	 * @param group 日志组
	 * @param entry 入口
	 * @param entryId 入口ID
	 * @param process 登录注册阶段
	 * @param account 账号
	 * @param code 内容
	 * @param params 其他额外参数
	 */
	public AuthRequest(String group, String entry, String entryId, String process, String account, String code, List<List<String>> params) {
		this.group = group;
		this.entry = entry;
		this.entryId = entryId;
		this.process = process;
		this.account = account;
		this.params = params;
		this.code = code;

		timestamp = System.currentTimeMillis();
	}

	/**
	 *
	 * @param group 日志组
	 * @param entry 入口
	 * @param entryId 入口ID
	 * @param process 登录注册阶段
	 * @param account 账号
	 * @param code 内容
	 * @param params 其他额外参数
	 */
	public AuthRequest(String group, String entry, String entryId, String process, String account, String code, List<List<String>> params,String extra) {
		this.group = group;
		this.entry = entry;
		this.entryId = entryId;
		this.process = process;
		this.account = account;
		this.params = params;
		this.code = code;

		timestamp = System.currentTimeMillis();
		this.extra = extra;
	}

	public AuthRequest(String group, String entry, String entryId, String process, String account, List<String> authInfos, String decor) {
		this(group, entry, entryId, process, account, decor, new ArrayList<List<String>>());
		this.params.add(authInfos);
	}

	public AuthRequest(String group, String entry, String entryId, String process, String account, String content, String decor) {
		this(group, entry, entryId, process, account, decor, new ArrayList<List<String>>());
		List<String> list = new ArrayList<String>();
		list.add(content);
		this.params.add(list);
	}

	/**
	 * The final String lands in extra, not in the long timestamp field; authInfos is added only
	 * when non-empty, otherwise params stays empty.
	 */
	public AuthRequest(String group, String entry, String entryId, String process, String account, List<String> authInfos, String decor, String timestamp) {
		this(group, entry, entryId, process, account, decor, new ArrayList<List<String>>(), timestamp);
		if (authInfos != null && authInfos.size() > 0) {
			this.params.add(authInfos);
		}
		
	}

	@Override
	public String getTraceAction() {
		// Example: group AUTH, entryId 0, entry POST, process LOGINHOME, params [[a,b],[c]],
		// account u, code x, extra y gives AUTH_0_POST_LOGINHOME_a,b|c_<millis>_u_x_y.
		return group + "_" + entryId + "_" + entry  + "_" + process  +"_" + joinParams() + "_" + timestamp + "_" + account + "_" + code + "_" + extra;

	}

	public String getGroup() {
		return group;
	}
	public String getEntry() {
		return entry;
	}

	public String getEntryId() {
		return entryId;
	}

	/**
	 * Values inside one list are joined by commas and lists by pipes, with empty lists adding
	 * nothing. For example, [[a,b],[],[c]] gives a,b|c, and empty params give "".
	 */
	private String joinParams() {
		String param = "";
		boolean first = true;
		for (List<String> ls : params) {
			boolean fst = true;
			for (String tp : ls) {
				if (fst) {
					if (first) {
						param = tp;
					} else {
						param += "|"+tp;
					}
				} else {
					param += "," + tp;
				}
				fst = false;
				first = false;
			}
		}

		return param;
	}

	/**
	 * 用新请求中有内容的字段覆盖当前字段
	 */
	public void mergeFrom(AuthRequest newRequest) {
		if (StringUtils.hasContent(newRequest.group)) {
			this.group = newRequest.group;
		}
		if (StringUtils.hasContent(newRequest.entry)) {
			this.entry = newRequest.entry;
		}
		if (StringUtils.hasContent(newRequest.entryId)) {
			this.entryId = newRequest.entryId;
		}
		if (StringUtils.hasContent(newRequest.process)) {
			this.process = newRequest.process;
		}
		if (StringUtils.hasContent(newRequest.account)) {
			this.account = newRequest.account;
		}
		// Every constructor stamps the current time, so a merged request normally replaces this
		// one's time.
		if (newRequest.timestamp > 0) {
			this.timestamp = newRequest.timestamp;
		}
		// The params list is taken by reference, only when its joined form has content.
		if (StringUtils.hasContent(newRequest.joinParams())) {
			this.params = newRequest.params;
		}
		if (StringUtils.hasContent(newRequest.code)) {
			this.code = newRequest.code;
		}
		if(StringUtils.hasContent(newRequest.extra)){
			this.extra = newRequest.extra;
		}

	}

}
