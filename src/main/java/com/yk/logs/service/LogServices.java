/*
 * Fetches a page of log rows from the DAO and reshapes it into a map. The map holds Total, the
 * count the DAO result reports, and Rows, a list of per-row maps with a fixed set of columns.
 */
package com.yk.logs.service;

import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;
import com.yk.logs.dao.ILogDaos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogServices implements ILogServices {
	
	@Autowired
	public   ILogDaos  logDao;
	/**
	 * 描述：根据条件获取日志数据
	 */
	@Override
	public Map getLogList(Map<String, Object> map, WhereBean where) {
		DBResult result =logDao.getLogList(map,where);
		Map pageInfo  =new HashMap();
		Map  cellMap = null; 
		List infoList = new ArrayList();
		pageInfo.put("Total",result.getTotal());
		// With no rows, Rows is still set to an empty list, so both keys are present.
		if(result !=null && result.getRows()>0){
			for(int i=0;i<result.getRows();i++){
				cellMap = new HashMap();
				// Only the ID is read with getObject, while the other columns use getValue;
				// columns not listed here are dropped from the output.
				cellMap.put("SYS_LOG_ID", result.getObject(i, "SYS_LOG_ID"));//日志ID
				cellMap.put("SYS_LOG_COMMENT", result.getValue(i, "SYS_LOG_COMMENT"));
				cellMap.put("SYS_LOG_RESULT", result.getValue(i, "SYS_LOG_RESULT"));
				cellMap.put("SYS_LOG_IP", result.getValue(i, "SYS_LOG_IP"));
				cellMap.put("SYS_LOG_TIME", result.getValue(i, "SYS_LOG_TIME"));
				cellMap.put("SYS_LOG_USED_TIME", result.getValue(i, "SYS_LOG_USED_TIME"));
				cellMap.put("SYS_FUNC", result.getValue(i, "SYS_FUNC"));
				cellMap.put("SYS_FUNC_DETAIL", result.getValue(i, "SYS_FUNC_DETAIL"));
				
				cellMap.put("SAT_NAME", result.getValue(i, "SAT_NAME"));
				cellMap.put("DEVICE_NAME", result.getValue(i, "DEVICE_NAME"));
				cellMap.put("LOGLEVEL", result.getValue(i, "LOGLEVEL"));
				infoList.add(cellMap);
			}
		}
		pageInfo.put("Rows", infoList);
		return pageInfo;
	}
	
 
 
}
