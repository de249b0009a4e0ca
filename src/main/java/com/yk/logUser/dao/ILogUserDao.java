package com.yk.logUser.dao;

import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;

import java.util.Map;

/**
 * @类描述：用户日志模块接口
 */
public interface ILogUserDao {
	/**
	 * <p>Description:获取用户操作记录列表</p>
	 * @param map
	 * @return DBResult
	 */
	public DBResult getLogUserList(Map<String,Object> map,WhereBean where);
}
