/*
 * Integration tests for the log module that load the web application's Spring MVC context and run
 * against a live database. A static setup writes shared satellite, device and four log rows per
 * log table, all marked with a per-run TAG, so filters on TAG see only this run's data. Each query
 * test calls one of the two list endpoints through MockMvc and reads Total and Rows from the JSON
 * reply. The recording tests hand logs to the LogRecordFactory component, whose rows appear later,
 * so they poll with await until the expected count shows up.
 */
package com.yk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.google.gson.Gson;
import com.xpoplarsoft.framework.bean.WhereBean;
import com.xpoplarsoft.framework.db.DBResult;
import com.xpoplarsoft.framework.db.SQLFactory;
import com.yk.log.ILogRecord;
import com.yk.log.LogRecordFactory;
import com.yk.log.dao.LogRecordDao;
import com.yk.logUser.service.ILogUserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 日志模块各项功能的测试：经应用的Spring配置，连接 start-db.sh 启动的PostgreSQL；每次运行用自己的标记区分数据
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-mvc.xml")
public class LogModuleTest {

	/**
	 * The first 8 characters of a random UUID are the hex digits before its first hyphen, so TAG
	 * never contains a quote and can be pasted into SQL literals.
	 */
	private static final String TAG = UUID.randomUUID().toString().substring(0, 8);

	private static final String SYS_URL = "/LogActions/getLogList";

	private static final String USER_URL = "/LogUserAction/getLogUserList";

	@Autowired
	private WebApplicationContext context;

	@Autowired
	private ILogUserService userService;

	/** 每张日志表四行：三行属功能F，时间为2001-01-01至03日，一行属功能G，日志描述含单引号 */
	@BeforeClass
	public static void insertRows() {
		// Runs through the static SQLFactory rather than an injected bean, because a @BeforeClass
		// method is static; the assertions expect these names back as SAT_NAME and DEVICE_NAME.
		SQLFactory.getSqlComponent().updateInfo("INSERT INTO satellite VALUES ('S" + TAG + "','卫星" + TAG + "')");
		SQLFactory.getSqlComponent().updateInfo("INSERT INTO device_info VALUES ('D" + TAG + "','设备" + TAG + "')");
		LogRecordDao dao = new LogRecordDao();
		// Day 1 belongs to admin<TAG> and days 2 to 4 to user<TAG>, so admin has one F row while
		// user has two F rows plus the G row.
		for (int day = 1; day <= 4; day++) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("user_id", day == 1 ? "admin" + TAG : "user" + TAG);
			row.put("sys_func", (day == 4 ? "G" : "F") + TAG);
			row.put("sys_log_comment", day == 4 ? TAG + " O'Brien" : "查询" + TAG + " " + day);
			row.put("sys_log_time", "2001-01-0" + day + " 10:00:00");
			row.put("sat_id", "S" + TAG);
			row.put("dev_id", "D" + TAG);
			// The same map goes into both tables, which lets checkQuery run unchanged against
			// either endpoint.
			assertTrue(dao.recordOperateLog(row));
			assertTrue(dao.recordSysLog(row));
		}
	}

	@Test
	public void querySystemLogs() throws Exception {
		checkQuery(SYS_URL);
	}

	@Test
	public void queryUserLogs() throws Exception {
		checkQuery(USER_URL);
		// Only day 1 is both function F and user admin, so exactly one row matches.
		Map<String, Object> result = query(USER_URL, "SYS_FUNC", "F" + TAG, "USER_ID", "admin" + TAG);
		assertEquals(1, total(result));
		assertEquals("admin" + TAG, rows(result).get(0).get("USER_ID"));
		// 用户日志的功能条件为空或未传时不过滤
		assertEquals(3, total(query(USER_URL, "SYS_FUNC", "", "USER_ID", "user" + TAG)));
		assertEquals(3, total(query(USER_URL, "USER_ID", "user" + TAG)));
		// 调用方的条件表里没有的条件同样不过滤
		Map<String, Object> onlyUser = new HashMap<String, Object>();
		onlyUser.put("USER_ID", "user" + TAG);
		// This resolves to assertEquals(Object, Object), so it passes only if Total is an Integer
		// equal to 3, not a Long or a Double.
		assertEquals(3, userService.getLogUserList(onlyUser, new WhereBean()).get("Total"));
	}

	/**
	 * Rows are expected newest first: with page size 2, page 1 holds days 3 and 2, page 2 holds
	 * day 1, and Total stays 3 on every page.
	 */
	private void checkQuery(String url) throws Exception {
		// The comment condition TAG matches all three comments of the form 查询<TAG> n, so it must
		// act as a partial match.
		Map<String, Object> firstPage = query(url, "SYS_FUNC", "F" + TAG, "SYS_LOG_COMMENT", TAG, "page", "1", "pagesize", "2");
		assertEquals(3, total(firstPage));
		assertEquals("查询" + TAG + " 3", rows(firstPage).get(0).get("SYS_LOG_COMMENT"));
		assertEquals("查询" + TAG + " 2", rows(firstPage).get(1).get("SYS_LOG_COMMENT"));
		assertEquals("卫星" + TAG, rows(firstPage).get(0).get("SAT_NAME"));
		assertEquals("设备" + TAG, rows(firstPage).get(0).get("DEVICE_NAME"));

		Map<String, Object> secondPage = query(url, "SYS_FUNC", "F" + TAG, "SYS_LOG_COMMENT", TAG, "page", "2", "pagesize", "2");
		assertEquals(3, total(secondPage));
		assertEquals(1, rows(secondPage).size());
		assertEquals("2001-01-01 10:00:00", rows(secondPage).get(0).get("SYS_LOG_TIME"));

		assertEquals(2, total(query(url, "SYS_FUNC", "F" + TAG, "START", "2001-01-02 00:00:00", "END", "2001-01-03 23:59:59")));
		// START alone is expected to still count all three F rows, day 1 included, so the time
		// range only narrows results when END is also sent.
		assertEquals(3, total(query(url, "SYS_FUNC", "F" + TAG, "START", "2001-01-02 00:00:00")));
		assertEquals(3, total(query(url, "SYS_FUNC", "F" + TAG, "SYS_LOG_COMMENT", "")));
		// The apostrophe in the condition must reach SQL without breaking the statement; only the
		// day 4 row under G matches.
		assertEquals(1, total(query(url, "SYS_FUNC", "G" + TAG, "SYS_LOG_COMMENT", "O'Brien")));
	}

	@Test
	public void recordLogsThroughTheQueue() throws Exception {
		ILogRecord record = LogRecordFactory.getLogRecordComponent();
		String func = "R" + TAG;
		// 等级超长，入库失败；入库线程记下失败后继续处理后面的日志
		assertTrue(record.recordOperateLogLevel("u" + TAG, 1, func, "d", "c", "r", "ip", null, "s", "d", "level-too-long-to-fit"));
		assertTrue(record.recordOperateLog("u" + TAG, 1, func, "登录", "it's 记录", "成功", "127.0.0.1", null, "s", "d"));
		assertTrue(record.recordOperateLogLevel("u" + TAG, 1, func, "登录", "c", "失败", "127.0.0.1", null, "s", "d", "error"));
		assertTrue(record.recordSysLog(2, func, "启动", "it's 系统", "成功", null, "s", "d"));
		assertTrue(record.recordSysLogLevel(2, func, "启动", "c", "失败", null, "s", "d", "warn"));

		// The over-long level row is never stored, so two rows remain; recordOperateLog without a
		// level is expected to store info, and the TreeSet sorts the levels into [error, info].
		assertEquals("[error, info]", levels(await(USER_URL, 2, "SYS_FUNC", func)));
		assertEquals("[info, warn]", levels(await(SYS_URL, 2, "SYS_FUNC", func)));
		// The condition it's matches exactly the one comment containing an apostrophe in each
		// table.
		assertEquals(1, total(query(USER_URL, "SYS_FUNC", func, "SYS_LOG_COMMENT", "it's")));
		assertEquals(1, total(query(SYS_URL, "SYS_FUNC", func, "SYS_LOG_COMMENT", "it's")));
	}

	@Test
	public void recordDirectlyWithDefaults() {
		LogRecordDao dao = new LogRecordDao();
		Map<String, String> row = new HashMap<String, String>();
		row.put("sys_func", "D" + TAG);
		assertTrue(dao.recordOperateLog(row));
		assertTrue(dao.recordSysLog(row));
		for (String table : new String[] { "operate_log", "sys_log" }) {
			DBResult result = SQLFactory.getSqlComponent().pagingQueryInfo(
					"select * from " + table + " where SYS_FUNC = 'D" + TAG + "'", 1, 10);
			assertEquals(1, result.getTotal());
			assertEquals("0", result.getValue(0, "SYS_LOG_TYPE"));
			assertEquals("", result.getValue(0, "SYS_LOG_COMMENT"));
		}
		// Builds a 65-character string of x; the assertion expects recordSysLog to report false
		// rather than throw for this over-long sat_id.
		row.put("sat_id", new String(new char[65]).replace('\0', 'x'));
		assertFalse(dao.recordSysLog(row));
	}

	@Test
	public void tryTheRecordApi() throws Exception {
		// These rows carry no TAG and may be left over from earlier runs, so the count is taken
		// first and main is expected to add exactly one.
		int before = total(query(USER_URL, "USER_ID", "admin", "SYS_FUNC", "1"));
		LogRecordFactory.main(new String[0]);
		await(USER_URL, before + 1, "USER_ID", "admin", "SYS_FUNC", "1");
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), until Total equals the exact count;
	 * overshooting the count also keeps waiting and ends in the AssertionError.
	 */
	private Map<String, Object> await(String url, int total, String... params) throws Exception {
		for (int i = 0; i < 100; i++) {
			Map<String, Object> result = query(url, params);
			if (total(result) == total) {
				return result;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("入库线程未在10秒内存入 " + total + " 行");
	}

	/**
	 * params are name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
	 * last name; every call builds a fresh MockMvc and requires HTTP 200.
	 */
	private Map<String, Object> query(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = get(url);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = MockMvcBuilders.webAppContextSetup(context).build().perform(request)
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new Gson().fromJson(body, Map.class);
	}

	private static int total(Map<String, Object> result) {
		// Gson parses JSON numbers into an untyped Map as Double, so the value is cast through
		// Number.
		return ((Number) result.get("Total")).intValue();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Map<String, Object> result) {
		return (List<Map<String, Object>>) result.get("Rows");
	}

	/**
	 * Collects LOGLEVEL from the returned rows, sorted with duplicates removed, for example [info,
	 * warn].
	 */
	private static String levels(Map<String, Object> result) {
		TreeSet<Object> levels = new TreeSet<Object>();
		for (Map<String, Object> row : rows(result)) {
			levels.add(row.get("LOGLEVEL"));
		}
		return levels.toString();
	}
}
