/*
 * Contract for fetching one page of log rows matching optional filter values.
 */
package com.yk.logs.dao;

import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;

import java.util.Map;

public interface ILogDaos {
	/**
	 * 描述：根据条件获取信息
	 */
    DBResult getLogList(Map<String, Object> maps, WhereBean where);
}
