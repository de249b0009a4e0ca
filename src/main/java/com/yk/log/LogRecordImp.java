/*
 * Turns logging calls into LogEntity objects and appends them to the LogsCache queue instead of
 * writing them directly, leaving InboundThread to persist them later. The operate methods tag
 * entries User and include the user id and IP. The system methods tag entries System and leave
 * those fields unset. Every method stamps the entry with the current time from getCurryDateTime
 * rather than the passed sys_log_time, and returns the queue's offer result.
 */
package com.yk.log;

import com.yk.cache.LogsCache;
import com.yk.log.bean.LogEntity;
import com.yk.log.dao.ILogRecordDao;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogRecordImp implements ILogRecord {
	private ILogRecordDao dao;
	public LogRecordImp(ILogRecordDao record)
	{
		this.dao=record;
	}
	@Override
	public boolean recordOperateLog(String user_id,
			int sys_log_typ,String sys_func,String sys_func_detail,
			String sys_log_comment,String sys_log_result,String sys_log_ip,
			String sys_log_time, String sat_id,String dev_id) {
		
		LogEntity userLog = new LogEntity();
		userLog.setUserOrSystem("User");
		userLog.setUser_id(user_id);
		userLog.setSys_log_typ(sys_log_typ);
		userLog.setSys_func(sys_func);
		userLog.setSys_func_detail(sys_func_detail);
		userLog.setSys_log_comment(sys_log_comment);
		userLog.setSys_log_result(sys_log_result);
		userLog.setSys_log_ip(sys_log_ip);
		userLog.setSys_log_time(getCurryDateTime());
		userLog.setSat_id(sat_id);
		userLog.setDev_id(dev_id);
		// Entries from this method always carry level info; recordOperateLogLevel takes the level
		// from its caller instead.
		userLog.setLogLevel("info");
		// offer adds to the tail without waiting and returns false only if the queue is full, so
		// true means the entry was queued, not that the database write succeeded.
		return LogsCache.getInstanse().getDeque().offer(userLog);
	}

	@Override
	public boolean recordSysLog(int sys_log_typ,
			String sys_func,String sys_func_detail,String sys_log_comment,
			String sys_log_result,String sys_log_time, String sat_id,String dev_id) {
		
		LogEntity sysLog = new LogEntity();
		sysLog.setUserOrSystem("System");
		sysLog.setSys_log_typ(sys_log_typ);
		sysLog.setSys_func(sys_func);
		sysLog.setSys_func_detail(sys_func_detail);
		sysLog.setSys_log_comment(sys_log_comment);
		sysLog.setSys_log_result(sys_log_result);
		sysLog.setSys_log_time(getCurryDateTime());
		sysLog.setSat_id(sat_id);
		sysLog.setDev_id(dev_id);
		sysLog.setLogLevel("info");
		return LogsCache.getInstanse().getDeque().offer(sysLog);
		
	}
	public static String getCurryDateTime() {
		
		// A new formatter on each call keeps callers on different threads from sharing one
		// SimpleDateFormat; the pattern gives local time on a 24-hour clock, 19 characters long.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(new Date());
	}
	/**
	 * 记录用户登录操作日志并设置日志等级
	 */
	@Override
	public boolean recordOperateLogLevel(String user_id, int sys_log_typ,
			String sys_func, String sys_func_detail, String sys_log_comment,
			String sys_log_result, String sys_log_ip, String sys_log_time,
			String sat_id, String dev_id, String logLevel) {
		
		LogEntity userLog = new LogEntity();
		userLog.setUserOrSystem("User");
		userLog.setUser_id(user_id);
		userLog.setSys_log_typ(sys_log_typ);
		userLog.setSys_func(sys_func);
		userLog.setSys_func_detail(sys_func_detail);
		userLog.setSys_log_comment(sys_log_comment);
		userLog.setSys_log_result(sys_log_result);
		userLog.setSys_log_ip(sys_log_ip);
		userLog.setSys_log_time(getCurryDateTime());
		userLog.setSat_id(sat_id);
		userLog.setDev_id(dev_id);
		// A null level is stored as is and reaches the LOGLEVEL column as the text null.
		userLog.setLogLevel(logLevel);
		return LogsCache.getInstanse().getDeque().offer(userLog);
	}
	/**
	 * 记录系统操作异常日志并设置日志等级
	 */
	@Override
	public boolean recordSysLogLevel(int sys_log_typ, String sys_func,
			String sys_func_detail, String sys_log_comment,
			String sys_log_result, String sys_log_time, String sat_id,
			String dev_id, String logLevel) {
		
		LogEntity sysLog = new LogEntity();
		sysLog.setUserOrSystem("System");
		sysLog.setSys_log_typ(sys_log_typ);
		sysLog.setSys_func(sys_func);
		sysLog.setSys_func_detail(sys_func_detail);
		sysLog.setSys_log_comment(sys_log_comment);
		sysLog.setSys_log_result(sys_log_result);
		sysLog.setSys_log_time(getCurryDateTime());
		sysLog.setSat_id(sat_id);
		sysLog.setDev_id(dev_id);
		sysLog.setLogLevel(logLevel);
		return LogsCache.getInstanse().getDeque().offer(sysLog);
	}

	
	
}
