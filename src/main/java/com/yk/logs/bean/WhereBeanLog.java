/*
 * Holds four string conditions for a log query, namely function, time start, time end and comment
 * text, each starting as an empty string so an unset condition is never null, and each read or
 * written through a plain getter and setter pair.
 */
package com.yk.logs.bean;

/**
 * 系统日志查询条件，由同名请求参数绑定；未传的条件为空串
 */
public class WhereBeanLog {

	private String SYS_FUNC = "";

	private String START = "";

	private String END = "";

	private String SYS_LOG_COMMENT = "";

	public String getSYS_FUNC() {
		return SYS_FUNC;
	}

	public void setSYS_FUNC(String SYS_FUNC) {
		this.SYS_FUNC = SYS_FUNC;
	}

	public String getSTART() {
		return START;
	}

	public void setSTART(String START) {
		this.START = START;
	}

	public String getEND() {
		return END;
	}

	public void setEND(String END) {
		this.END = END;
	}

	public String getSYS_LOG_COMMENT() {
		return SYS_LOG_COMMENT;
	}

	public void setSYS_LOG_COMMENT(String SYS_LOG_COMMENT) {
		this.SYS_LOG_COMMENT = SYS_LOG_COMMENT;
	}
}
