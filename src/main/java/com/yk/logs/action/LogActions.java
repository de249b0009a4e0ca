/*
 * Serves the log list endpoint. It copies four filter fields from the bound condition into a map,
 * has the service run the paged query, and returns the result as a JSON string.
 */
package com.yk.logs.action;

import com.google.gson.Gson;
import com.xpoplarsoft.framework.bean.WhereBean;
import com.yk.logs.bean.WhereBeanLog;
import com.yk.logs.service.ILogServices;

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

@Controller
@RequestMapping("/LogActions")
public class LogActions {
	private static Log log = LogFactory.getLog(LogActions.class);
	@Autowired
	private ILogServices service;

	 @RequestMapping(value = "/getLogList")
	   @ResponseBody
	public  String getLogList(HttpServletRequest request, HttpServletResponse response, WhereBean where, WhereBeanLog condition){
		 	Gson json = new Gson();
			// Keys must match the ones the DAO reads: SYS_FUNC, START, END and SYS_LOG_COMMENT.
			Map maps =new HashMap();
			maps.put("SYS_FUNC", condition.getSYS_FUNC());
			maps.put("START", condition.getSTART());
			maps.put("END", condition.getEND());
			maps.put("SYS_LOG_COMMENT", condition.getSYS_LOG_COMMENT());
			Map map =service.getLogList(maps,where);
			String result ="";
			// A null service result yields an empty string body rather than JSON.
			if(map !=null){
				result = json.toJson(map);
			}
			// The guard skips building the debug message when debug is off.
			if(log.isDebugEnabled()){
				log.debug("返回数据为["+result+"]");
			}
			return result;
			
	   }
}
