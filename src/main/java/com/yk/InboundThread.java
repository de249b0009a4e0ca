/*
 * Drains the shared LogsCache queue on a background thread and writes each entry to the database
 * as one SQL INSERT. Producers such as LogRecordImp only offer LogEntity objects to the queue.
 * load starts the consumer thread, and its run loop polls the queue and picks the operate_log or
 * sys_log table from the entry's userOrSystem tag. Single quotes in text values are doubled before
 * the values are spliced into the statement, and the outcome is reported only through debug
 * logging.
 */
package com.yk;

import com.xpoplarsoft.framework.db.SQLFactory;
import com.xpoplarsoft.framework.flowno.FlowNoFactory;
import com.xpoplarsoft.framework.load.Load;
import com.yk.cache.LogsCache;
import com.yk.log.bean.LogEntity;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 日志入库线程
 */
public class InboundThread implements Runnable,Load {
	
	private static Log log = LogFactory.getLog(InboundThread.class);

	/**
	 * Ignores the map and starts a new InboundThread on its own thread; each call adds another
	 * consumer of the same queue.
	 */
	public void load(Map map) {
		InboundThread inboundThread = new InboundThread();
		Thread thread=new Thread(inboundThread);
		thread.start();
	}
	// 默认轮询时间间隔
	private long cycleTime = 1;
	/**
	 * 轮询日志缓存队列
	 */
	@Override
	public void run() {
		while (true){
			try{
					// poll never blocks: on an empty queue it returns null and the loop goes
					// straight to sleep.
					LogEntity logEntity = LogsCache.getInstanse().getDeque().poll();
					if(logEntity != null){
						boolean flag=this.saveUserLogAndSysLog(logEntity);
						String userOrSystem=logEntity.getUserOrSystem();
						if(flag)
						{
							if("User".equals(userOrSystem))
							{
								log.debug("[InboundThread]用户操作日志成功入库。");
							}else if("System".equals(userOrSystem))
							{
								log.debug("[InboundThread]系统操作日志成功入库。");
							}
						}else 
						{
							if("User".equals(userOrSystem))
							{
								log.debug("[InboundThread]用户操作日志入库失败。");
							}else if("System".equals(userOrSystem))
							{
								log.debug("[InboundThread]系统操作日志入库失败。");
							}
						}
					}		
					// Pauses 1 ms after every poll, so an idle thread wakes about a thousand times
					// a second and entries drain one per cycle.
					Thread.sleep(cycleTime);
			}catch (Exception e) {
				// 轮询器发生异常,继续下次轮询
				if(log.isErrorEnabled()){
					// Any exception, including an interrupted sleep, is logged and polling
					// resumes; the entry in hand is not requeued.
					log.error("[InboundThread]轮询器发生异常,操作日志无法入库",e);
				}
			}
		}
		
	}

	/**
	 * 保存操作日志或系统日志
	 * @param logEntity
	 * @return
	 */
	private boolean saveUserLogAndSysLog(LogEntity logEntity)
	{
		String userOrSystem=logEntity.getUserOrSystem();
		String user_id=escape(logEntity.getUser_id());
		int sys_log_typ=logEntity.getSys_log_typ();
		String sys_func=escape(logEntity.getSys_func());
		String sys_func_detail=escape(logEntity.getSys_func_detail());
		String sys_log_comment=escape(logEntity.getSys_log_comment());
		String sys_log_result=escape(logEntity.getSys_log_result());
		String sys_log_ip=escape(logEntity.getSys_log_ip());
		String sys_log_time=escape(logEntity.getSys_log_time());
		String sat_id=escape(logEntity.getSat_id());
		String dev_id=escape(logEntity.getDev_id());
		String logLevel=escape(logEntity.getLogLevel());
		String sql="";
		boolean result=false;
		// Only the exact tags User and System build a statement; any other tag, or null, returns
		// false without touching the database.
		if("User".equals(userOrSystem))
		{
			sql=new StringBuilder("INSERT INTO operate_log (OP_LOG_ID, USER_ID,SYS_LOG_TYPE,SYS_FUNC,")
				.append("SYS_FUNC_DETAIL,SYS_LOG_COMMENT,SYS_LOG_RESULT,SYS_LOG_IP,SYS_LOG_TIME,SAT_ID,DEV_ID,LOGLEVEL)")
				.append("\tVALUES ('").append(FlowNoFactory.getFlowNoComponent().getFlowNo()).append("','").append(user_id)
				.append("',").append(sys_log_typ).append(",'").append(sys_func).append("','").append(sys_func_detail).append("',")
				.append("'").append(sys_log_comment).append("','").append(sys_log_result).append("','").append(sys_log_ip)
				.append("','").append(sys_log_time).append("',").append("'").append(sat_id).append("','").append(dev_id).append("','")
				.append(logLevel).append("')").toString();
			result = SQLFactory.getSqlComponent().updateInfo(sql);
		}else if("System".equals(userOrSystem))
		{
			// System rows have no USER_ID or SYS_LOG_IP column, so those entity fields are
			// dropped.
			sql=new StringBuilder("INSERT INTO sys_log (SYS_LOG_ID,SYS_LOG_TYPE,SYS_FUNC,SYS_FUNC_DETAIL,").
				append("SYS_LOG_COMMENT,SYS_LOG_RESULT,SYS_LOG_TIME,SAT_ID,DEV_ID,LOGLEVEL)").
				append("\tVALUES ('").append(FlowNoFactory.getFlowNoComponent().getFlowNo()).append("',").
				append(sys_log_typ).append(",'").append(sys_func).append("','").append(sys_func_detail).append("',").
				append("'").append(sys_log_comment).append("','").append(sys_log_result).append("','").append(sys_log_time).append("','").
				append(sat_id).append("','").append(dev_id).append("','").append(logLevel).append("')").toString();
			result = SQLFactory.getSqlComponent().updateInfo(sql);
		}
		return result;
	}

	/**
	 * 转义SQL字符串值中的单引号
	 */
	private static String escape(String value)
	{
		// Doubles single quotes so it's becomes it''s inside a quoted literal; null passes through
		// unchanged and is then appended as the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
