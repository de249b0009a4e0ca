package com.yk.log;

/**
 * In LogRecordImp every method only queues an entry. A true return means queued, not stored. The
 * sys_log_time argument is ignored and replaced by the current time. The two methods without
 * logLevel always use "info". The operate-log methods are written to operate_log, the system ones
 * to sys_log.
 */
public interface ILogRecord 
{
	/**
	 * 记录用户登录操作日志
	 * @param user_id
	 * @param sys_log_typ
	 * @param sys_func
	 * @param sys_func_detail
	 * @param sys_log_comment
	 * @param sys_log_result
	 * @param sys_log_ip
	 * @param sys_log_time
	 * @param sat_id
	 * @param dev_id
	 * @return
	 */
	public  boolean recordOperateLog(String user_id,
			int sys_log_typ,String sys_func,String sys_func_detail,
			String sys_log_comment,String sys_log_result,String sys_log_ip,
			String sys_log_time, String sat_id,String dev_id);
	/**
	 * 记录登录系统异常日志
	 * @param sys_log_typ
	 * @param sys_func
	 * @param sys_func_detail
	 * @param sys_log_comment
	 * @param sys_log_result
	 * @param sys_log_time
	 * @param sat_id
	 * @param dev_id
	 * @return
	 */
	public  boolean recordSysLog(int sys_log_typ,
			String sys_func,String sys_func_detail,String sys_log_comment,
			String sys_log_result,String sys_log_time, String sat_id,String dev_id);

	/**
	 * 记录用户登录操作日志并设置日志等级
	 * @param user_id
	 * @param sys_log_typ
	 * @param sys_func
	 * @param sys_func_detail
	 * @param sys_log_comment
	 * @param sys_log_result
	 * @param sys_log_ip
	 * @param sys_log_time
	 * @param sat_id
	 * @param dev_id
	 * @param logLevel
	 * @return
	 */
	public boolean recordOperateLogLevel(String user_id,int sys_log_typ,String sys_func,String sys_func_detail,String sys_log_comment,String sys_log_result,
			                  String sys_log_ip,String sys_log_time,String sat_id,String dev_id,String logLevel);
	
	/**
	 * 记录系统操作异常日志并设置日志等级
	 * @param sys_log_typ
	 * @param sys_func
	 * @param sys_func_detail
	 * @param sys_log_comment
	 * @param sys_log_result
	 * @param sys_log_time
	 * @param sat_id
	 * @param dev_id
	 * @param logLevel
	 * @return
	 */
	public boolean recordSysLogLevel(int sys_log_typ,String sys_func,String sys_func_detail,String sys_log_comment,String sys_log_result,String sys_log_time,
		             String  sat_id, String dev_id,String logLevel);

}
