/*
 * Carries one log record from the logging API through the LogsCache queue to InboundThread, which
 * turns its fields into column values. userOrSystem selects the destination: User entries go to
 * operate_log with user id and IP, System entries go to sys_log without them, and any other value
 * is never written. Each field is a plain value with a getter and a setter; nothing is validated.
 */
package com.yk.log.bean;

import java.io.Serializable;

/**
 * 日志实体类
 */
public class LogEntity implements Serializable{

	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 判断是用户操作日志还是系统日志
	 */
	
	private String userOrSystem;

	/**
	 * Compared with equals against the exact strings User and System, so case and spelling matter.
	 */
	public String getUserOrSystem() {
		return userOrSystem;
	}

	public void setUserOrSystem(String userOrSystem) {
		this.userOrSystem = userOrSystem;
	}

	// 用户登陆id
	private String user_id;
	// 日志类型
	private int sys_log_typ;
	// 日志中的操作功能分类
	private String sys_func;
	// 日志中的具体操作类型
	private String sys_func_detail;
	// 日志中的具体操作记录
	private String sys_log_comment;
	// 日志中的具体操作结果
	private String sys_log_result;
	// IP地址
	private String sys_log_ip;
	// 日志记录时间
	private String sys_log_time;

	/**
	 * Written to the SAT_ID column in both tables.
	 */
	private String sat_id;

	/**
	 * Written to the DEV_ID column in both tables.
	 */
	private String dev_id;
	//日志等级
	private String logLevel;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Primitive int, so an unset type is 0 and is inserted as the unquoted number 0.
	 */
	public int getSys_log_typ() {
		return sys_log_typ;
	}

	public void setSys_log_typ(int sys_log_typ) {
		this.sys_log_typ = sys_log_typ;
	}

	public String getSys_func() {
		return sys_func;
	}

	public void setSys_func(String sys_func) {
		this.sys_func = sys_func;
	}

	public String getSys_func_detail() {
		return sys_func_detail;
	}

	public void setSys_func_detail(String sys_func_detail) {
		this.sys_func_detail = sys_func_detail;
	}

	public String getSys_log_comment() {
		return sys_log_comment;
	}

	public void setSys_log_comment(String sys_log_comment) {
		this.sys_log_comment = sys_log_comment;
	}

	public String getSys_log_result() {
		return sys_log_result;
	}

	public void setSys_log_result(String sys_log_result) {
		this.sys_log_result = sys_log_result;
	}

	public String getSys_log_ip() {
		return sys_log_ip;
	}

	public void setSys_log_ip(String sys_log_ip) {
		this.sys_log_ip = sys_log_ip;
	}

	/**
	 * When set by LogRecordImp this holds text in yyyy-MM-dd HH:mm:ss form, quoted as is into
	 * SYS_LOG_TIME.
	 */
	public String getSys_log_time() {
		return sys_log_time;
	}

	public void setSys_log_time(String sys_log_time) {
		this.sys_log_time = sys_log_time;
	}

	public String getSat_id() {
		return sat_id;
	}

	public void setSat_id(String sat_id) {
		this.sat_id = sat_id;
	}

	public String getDev_id() {
		return dev_id;
	}

	public void setDev_id(String dev_id) {
		this.dev_id = dev_id;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	/**
	 * Lists all twelve instance fields in the order the getters appear, for debug output; null
	 * fields print as null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("LogEntity [userOrSystem=").append(userOrSystem).append(", user_id=").append(user_id).append(", sys_log_typ=").append(sys_log_typ)
				.append(", sys_func=").append(sys_func).append(", sys_func_detail=").append(sys_func_detail).append(", sys_log_comment=")
				.append(sys_log_comment).append(", sys_log_result=").append(sys_log_result).append(", sys_log_ip=").append(sys_log_ip)
				.append(", sys_log_time=").append(sys_log_time).append(", sat_id=").append(sat_id).append(", dev_id=").append(dev_id)
				.append(", logLevel=").append(logLevel).append("]").toString();
	}
	
}
