/*
 * Defaults to page 1, pagesize 10.
 */
package com.xpoplarsoft.framework.bean;

/**
 * 替身(stub)：代替公司内部框架的分页条件，由同名请求参数 page、pagesize 绑定。
 */
public class WhereBean {

	private int page = 1;

	private int pagesize = 10;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
