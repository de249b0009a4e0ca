/*
 * Holds the one in-memory queue that links log producers to the InboundThread consumer;
 * getInstanse creates the holder on its first call and returns that same holder afterwards.
 */
package com.yk.cache;

import com.yk.log.bean.LogEntity;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 日志缓存
 */
public class LogsCache {

	private static LogsCache logsCache = null;
	
	public static LogsCache getInstanse(){
		if(logsCache == null){
			logsCache = new LogsCache();
		}
		return logsCache;
	}
	/**
	 * 日志缓存队列
	 */
	private BlockingDeque<LogEntity> deque = new LinkedBlockingDeque<LogEntity>();

	public BlockingDeque<LogEntity> getDeque() {
		return deque;
	}

	public void setDeque(BlockingDeque<LogEntity> deque) {
		this.deque = deque;
	}
	
	
}
