/*
 * Writes one log row per call into either the operate_log or the sys_log table, built from a
 * string map of log fields. Both methods read each known key and fall back to a default when the
 * key is missing or null. They then splice the values into an INSERT statement whose first column
 * is a new number from FlowNoFactory, run it through the shared SQL component and return its
 * boolean result. Text values pass through escape before being quoted, while the log type goes
 * through number and is written without quotes.
 */
package com.yk.log.dao;

import com.xpoplarsoft.framework.db.SQLFactory;
import com.xpoplarsoft.framework.flowno.FlowNoFactory;

import java.math.BigDecimal;
import java.util.Map;

public class LogRecordDao implements ILogRecordDao {

	/**
	 * <p>Description:记录操作日志</p>
	 * @param map
	 * @return
	 */
	public boolean recordOperateLog(Map<String,String> map) {
		// Every field defaults to an empty string except the log type, which defaults to "0" so
		// that number still gets a parsable value when the key is absent.
		String user_id = "";//用户ID
		String sys_log_typ = "0";//日志分类
		String sys_func = "";//日志所属系统功能
		String sys_func_detail = "";//日志所属系统功能明细
		String sys_log_comment = "";//日志描述
		String sys_log_result = "";//日志结果
		String sys_log_ip = "";//事件IP
		String sys_log_time = "";//日志时间
		String sat_id = "";//卫星ID
		String dev_id = "";//设备ID
		
		if(map.get("user_id")!=null){
			user_id = map.get("user_id");
		}
		if(map.get("sys_log_typ")!=null){
			sys_log_typ = map.get("sys_log_typ");
		}
		if(map.get("sys_func")!=null){
			sys_func = map.get("sys_func");
		}
		if(map.get("sys_func_detail")!=null){
			sys_func_detail = map.get("sys_func_detail");
		}
		if(map.get("sys_log_comment")!=null){
			sys_log_comment = map.get("sys_log_comment");
		}
		if(map.get("sys_log_result")!=null){
			sys_log_result = map.get("sys_log_result");
		}
		if(map.get("sys_log_ip")!=null){
			sys_log_ip = map.get("sys_log_ip");
		}
		if(map.get("sys_log_time")!=null){
			sys_log_time = map.get("sys_log_time");
		}
		if(map.get("sat_id")!=null){
			sat_id = map.get("sat_id");
		}
		if(map.get("dev_id")!=null){
			dev_id = map.get("dev_id");
		}
		// Columns and values must stay in the same order. The log type is the only value left
		// unquoted, so it is the one value that must be numeric.
		String sql = "INSERT INTO operate_log (OP_LOG_ID, USER_ID,SYS_LOG_TYPE,SYS_FUNC,SYS_FUNC_DETAIL,SYS_LOG_COMMENT,SYS_LOG_RESULT,SYS_LOG_IP,SYS_LOG_TIME,SAT_ID,DEV_ID)"
				+ "\tVALUES "
				+ "('"+FlowNoFactory.getFlowNoComponent().getFlowNo()+"','"+escape(user_id)+"',"+number(sys_log_typ)+",'"+escape(sys_func)+"','"+escape(sys_func_detail)+"',"
				+ "'"+escape(sys_log_comment)+"','"+escape(sys_log_result)+"','"+escape(sys_log_ip)+"','"+escape(sys_log_time)+"',"

				+ "'"+escape(sat_id)+"','"+escape(dev_id)+"')";
		return SQLFactory.getSqlComponent().updateInfo(sql);
	}

	/**
	 * Works like recordOperateLog but has no user ID or IP and writes to sys_log, so user_id and
	 * sys_log_ip in the map are ignored.
	 */
	public boolean recordSysLog(Map<String,String> map) {
		String sys_log_typ = "0";//日志分类
		String sys_func = "";//日志所属系统功能
		String sys_func_detail = "";//日志所属系统功能明细
		String sys_log_comment = "";//日志描述
		String sys_log_result = "";//日志结果
		String sys_log_time = "";//日志时间
		String sat_id = "";//卫星ID
		String dev_id = "";//设备ID
		
		if(map.get("sys_log_typ")!=null){
			sys_log_typ = map.get("sys_log_typ");
		}
		if(map.get("sys_func")!=null){
			sys_func = map.get("sys_func");
		}
		if(map.get("sys_func_detail")!=null){
			sys_func_detail = map.get("sys_func_detail");
		}
		if(map.get("sys_log_comment")!=null){
			sys_log_comment = map.get("sys_log_comment");
		}
		if(map.get("sys_log_result")!=null){
			sys_log_result = map.get("sys_log_result");
		}
		
		if(map.get("sys_log_time")!=null){
			sys_log_time = map.get("sys_log_time");
		}
		
		if(map.get("sat_id")!=null){
			sat_id = map.get("sat_id");
		}
		if(map.get("dev_id")!=null){
			dev_id = map.get("dev_id");
		}
		String sql = "INSERT INTO sys_log (SYS_LOG_ID,SYS_LOG_TYPE,SYS_FUNC,SYS_FUNC_DETAIL,SYS_LOG_COMMENT,SYS_LOG_RESULT,SYS_LOG_TIME,SAT_ID,DEV_ID)"
				+ "\tVALUES "
				+ "('"+FlowNoFactory.getFlowNoComponent().getFlowNo()+"',"+number(sys_log_typ)+",'"+escape(sys_func)+"','"+escape(sys_func_detail)+"',"
				+ "'"+escape(sys_log_comment)+"','"+escape(sys_log_result)+"','"+escape(sys_log_time)+"',"

				+ "'"+escape(sat_id)+"','"+escape(dev_id)+"')";
		return SQLFactory.getSqlComponent().updateInfo(sql);
	}

	/**
	 * 单引号加倍，使值可安全放入SQL字符串字面量中
	 */
	private static String escape(String value) {
		// Example: O'Brien becomes O''Brien, which the database reads back as O'Brien inside the
		// surrounding quotes.
		return value.replace("'", "''");
	}

	/**
	 * 将数值型取值规范为SQL数值字面量
	 */
	private static String number(String value) {
		// Trimming first lets " 3 " parse, and toPlainString avoids exponent form, so "1E+2" is
		// written as 100. A non-numeric type such as "abc" makes BigDecimal throw
		// NumberFormatException, so no row is inserted.
		return new BigDecimal(value.trim()).toPlainString();
	}
}
