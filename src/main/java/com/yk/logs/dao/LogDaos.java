/*
 * Builds and runs a paged log query joined to satellite and device names. Each present filter
 * value is quoted with its single quotes doubled, and each absent one is left as null. The values
 * are spliced into CASE expressions, so a null filter compares the column against itself instead
 * of against a value.
 */
package com.yk.logs.dao;

import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;
import com.xpoplarsoft.framework.db.SQLFactory;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;

/**
 * 程序包   ：com.yk.logs.dao
 */
@Repository
public class LogDaos implements ILogDaos {
	private static Log log = LogFactory.getLog(LogDaos.class);
	/**
	 * 描述：根据条件获取信息
	 */
	@Override
	public DBResult getLogList(Map<String, Object> map, WhereBean where) {
		if (log.isInfoEnabled()) {
			log.info("getLogList开始执行");
		}
		String SYS_FUNC =  isEmpty(map.get("SYS_FUNC")) ? null : "'"+escape(map.get("SYS_FUNC"))+"'";
		String START =  isEmpty(map.get("START")) ? null : "'"+escape(map.get("START"))+"'";
		String END =  isEmpty(map.get("END")) ? null : "'"+escape(map.get("END"))+"'";
		// The comment filter is wrapped in percent signs, so a value of err becomes '%err%' and
		// matches it anywhere in the text.
		String SYS_LOG_COMMENT =  isEmpty(map.get("SYS_LOG_COMMENT")) ? null : "'%"+escape(map.get("SYS_LOG_COMMENT"))+"%'";
		String sql = "select a.*,b.SAT_NAME,c.DEVICE_NAME from sys_log a "+
					 "LEFT JOIN satellite b on a.SAT_ID=b.SAT_ID "+
					 "LEFT JOIN device_info c on a.DEV_ID=c.PK_ID "+
					 "where a.SYS_FUNC = case when "+SYS_FUNC+" is  null then SYS_FUNC else "+SYS_FUNC+" end "+ 
					 " and a.SYS_LOG_COMMENT "+" "+" like   case when " +SYS_LOG_COMMENT+
					 " is  null then SYS_LOG_COMMENT else "+SYS_LOG_COMMENT+" end ";
					 
               // The time range is applied only when both bounds are given, and a single bound is
               // ignored; rows come newest first either way.
               if(START!=null && END!=null){
			      sql+=" and STR2TIMESTAMP(a.SYS_LOG_TIME) >=STR2TIMESTAMP("+START+") and  STR2TIMESTAMP(a.SYS_LOG_TIME) <= STR2TIMESTAMP("+END+")order by a.SYS_LOG_TIME desc  ";
			   }else{
				  sql+=" order by a.SYS_LOG_TIME desc ";
			   }
		return SQLFactory.getSqlComponent().pagingQueryInfo(sql, where.getPage(), where.getPagesize());
	}

	// 未传或为空的条件不参与过滤
	private static boolean isEmpty(Object value) {
		return value == null || "".equals(value);
	}

	// 转义单引号，使条件值只能作为SQL字符串常量
	private static String escape(Object value) {
		// For example, it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}
}
