/*
 * Serves the paged query of user operation log records as a JSON string. The filter fields are
 * copied from WhereBeanLogUser into a map under the upper-case keys the DAO reads. That map goes
 * to the service together with the paging WhereBean, and Gson serializes the returned map.
 */
package com.yk.logUser.action;

import com.google.gson.Gson;
import com.xpoplarsoft.framework.bean.WhereBean;
import com.yk.logUser.bean.WhereBeanLogUser;
import com.yk.logUser.service.ILogUserService;
import com.yk.logs.action.LogActions;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户日志模块
 * 
 */
@Controller
@RequestMapping("/LogUserAction")
public class LogUserAction {
	/**
	 * 日志的实例化对象
	 */
	private static Log log = LogFactory.getLog(LogActions.class);
	/**
	 * 日志查询
	 */
	@Autowired
	private ILogUserService service;
	
	/**
	 * 
	 * <p>
	 * Description:获取用户操作记录方法
	 * </p>
	 * 
	 * @param request
	 * @param response
	 */
	@RequestMapping(value="/getLogUserList")
	@ResponseBody
	public String getLogUserList(HttpServletRequest request,
			HttpServletResponse response, WhereBean where,WhereBeanLogUser condition) {
		Gson json = new Gson();
		// These keys must match the ones LogUserDao looks up. A null or empty value means that
		// filter is not applied.
		Map maps = new HashMap();
		maps.put("USER_ID", condition.getUSER_ID());
		maps.put("SYS_FUNC", condition.getSYS_FUNC());
		maps.put("START", condition.getSTART());
		maps.put("END", condition.getEND());
		maps.put("SYS_LOG_COMMENT", condition.getSYS_LOG_COMMENT());
		
		Map map = service.getLogUserList(maps,where);
		// When the service returns null, the response body is an empty string rather than JSON.
		String result = "";
		if (map != null) {
			result = json.toJson(map);
		}
		if (log.isDebugEnabled()) {
			log.debug("返回数据为[" + result + "]");
		}
		return result;
	}
}
