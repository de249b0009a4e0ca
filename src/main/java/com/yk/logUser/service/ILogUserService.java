package com.yk.logUser.service;

import com.xpoplarsoft.framework.bean.WhereBean;

import java.util.Map;

/**
 * @类描述：用户日志模块接口
 */
public interface ILogUserService {
	
	/**
	 * <p>Description:获取用户日志方法</p>
	 */
	Map getLogUserList(Map<String,Object> map,WhereBean where);
}
