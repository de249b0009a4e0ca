package com.yk.log.dao;

import java.util.Map;

/**
 * Both methods insert one log row built from the map's string values.
 */
public interface ILogRecordDao {
	/**
	 * <p>Description:操作日志记录</p>
	 * @param map
	 * @return
	 */
	boolean recordOperateLog(Map<String,String> map);
	/**
	 * <p>Description:系统日志记录</p>
	 * @param map
	 * @return
	 */
	boolean recordSysLog(Map<String,String> map);
}
