-- 日志模块的库表(PostgreSQL)
CREATE TABLE operate_log (
	OP_LOG_ID         varchar(64) PRIMARY KEY,
	USER_ID           varchar(64),
	SYS_LOG_TYPE      integer,
	SYS_FUNC          varchar(200),
	SYS_FUNC_DETAIL   varchar(200),
	SYS_LOG_COMMENT   varchar(2000),
	SYS_LOG_RESULT    varchar(200),
	SYS_LOG_IP        varchar(64),
	SYS_LOG_TIME      varchar(19),
	SYS_LOG_USED_TIME varchar(32),
	SAT_ID            varchar(64),
	DEV_ID            varchar(64),
	LOGLEVEL          varchar(16),
	SYS_OBJ_NAME      varchar(200),
	SYS_OBJ_CODE      varchar(64),
	SYS_OBJ_ID        varchar(64)
);

CREATE TABLE sys_log (
	SYS_LOG_ID        varchar(64) PRIMARY KEY,
	SYS_LOG_TYPE      integer,
	SYS_FUNC          varchar(200),
	SYS_FUNC_DETAIL   varchar(200),
	SYS_LOG_COMMENT   varchar(2000),
	SYS_LOG_RESULT    varchar(200),
	SYS_LOG_IP        varchar(64),
	SYS_LOG_TIME      varchar(19),
	SYS_LOG_USED_TIME varchar(32),
	SAT_ID            varchar(64),
	DEV_ID            varchar(64),
	LOGLEVEL          varchar(16)
);

CREATE TABLE satellite (
	SAT_ID   varchar(64) PRIMARY KEY,
	SAT_NAME varchar(200)
);

CREATE TABLE device_info (
	PK_ID       varchar(64) PRIMARY KEY,
	DEVICE_NAME varchar(200)
);

-- 'yyyy-MM-dd HH:mm:ss' 字符串转时间；空串为空值
CREATE FUNCTION STR2TIMESTAMP(text) RETURNS timestamp AS $$
	SELECT to_timestamp(NULLIF($1, ''), 'YYYY-MM-DD HH24:MI:SS')::timestamp
$$ LANGUAGE sql IMMUTABLE;
