/*
 * Adds a USER_ID string, empty by default, to the inherited log query fields, with plain
 * accessors.
 */
package com.yk.logUser.bean;

import com.yk.logs.bean.WhereBeanLog;

/**
 * 用户操作日志查询条件：系统日志的条件加用户ID；未传的条件为空串
 */
public class WhereBeanLogUser extends WhereBeanLog {

	private String USER_ID = "";

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}
}
