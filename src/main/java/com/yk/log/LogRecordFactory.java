/*
 * Hands out one shared LogRecordImp, created on first request under a class lock with a second
 * null check; main shows a sample enqueue.
 */
package com.yk.log;

import com.yk.log.dao.LogRecordDao;

/**
 * <p>操作日志</p>
 */
public class LogRecordFactory 
{		
	private static ILogRecord log;
	
	public static ILogRecord getLogRecordComponent()
	{
		if(log==null)
		{
			synchronized(LogRecordFactory.class)
			{
				if(log==null)
				{
					log=new LogRecordImp(new LogRecordDao());
				}
			}
		}
		return log;
	}
	public static void main(String[]args)
	{
		ILogRecord log=LogRecordFactory.getLogRecordComponent();
		log.recordOperateLog("admin", 1, "1", "1", "1", "1", "1", "1", "1", "1");
	}
}
