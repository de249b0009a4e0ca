/*
 * Turns the DAO's paged DBResult into a map holding Total and Rows, which is the shape the action
 * serializes to JSON. Each result row is copied into its own map of column values.
 */
package com.yk.logUser.service;

import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;
import com.yk.logUser.dao.ILogUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @类描述：用户日志模块接口实现类
 */
@Service
public class LogUserService implements ILogUserService {
	
	/**
	 * The DAO is a public field that Spring fills by injection.
	 */
	@Autowired
	public ILogUserDao logDao;
	/**
	 * <p>Description:获取用户操作记录方法</p>
	 * @param map
	 * @return Map
	 */
	public Map getLogUserList(Map<String,Object> map,WhereBean where) {
		DBResult result = logDao.getLogUserList(map, where);
		Map pageInfo = new HashMap();
		Map cellMap = null;
		List infoList = new ArrayList();
		// Total is set from the DAO result before the rows are read. Rows is always present, as an
		// empty list when no rows come back.
		pageInfo.put("Total", result.getTotal());
		if (result != null && result.getRows() > 0) {
			for (int i = 0; i < result.getRows(); i++) {
				cellMap = new HashMap();
				// Each row goes into a fresh map. The key SYS_LOG_ID carries the OP_LOG_ID column,
				// read with getObject, while every other key keeps its column name and is read
				// with getValue.
				cellMap.put("SYS_LOG_ID", result.getObject(i, "OP_LOG_ID"));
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
				cellMap.put("SYS_OBJ_NAME", result.getValue(i, "SYS_OBJ_NAME"));
				cellMap.put("SYS_OBJ_CODE", result.getValue(i, "SYS_OBJ_CODE"));
				cellMap.put("SYS_OBJ_ID", result.getValue(i, "SYS_OBJ_ID"));
				cellMap.put("USER_ID", result.getValue(i, "USER_ID"));
				infoList.add(cellMap);
			}
		}
		
		pageInfo.put("Rows", infoList);
		
		return pageInfo;
	}
}
