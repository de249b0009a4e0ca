/*
 * Contract for turning filter values and paging into a page map.
 */
package com.yk.logs.service;

import com.xpoplarsoft.framework.bean.WhereBean;

import java.util.Map;

public interface ILogServices {
	/**
	 * 描述：根据条件查询日志
	 */
	public Map getLogList(Map<String, Object> map, WhereBean where);
}
